/*
 * Reacts to changed messages that are in the shared pinned list. A deleted, mutually deleted or
 * revoked message is removed the same way PinnedDeleteListener removes it, and the bar is hidden
 * when the list empties. An edited message instead has its edit model copied into the pinned copy
 * in place. In both cases c_2.K is re-run only when the changed message is the current one.
 */
package zenbetia

import android.widget.TextView
import androidx.camera.core.c_2
import app.chat.util.UiUtils2
import app.sort.ConstantsHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.interfaces.IRefreshMsg
import com.cyrovio.uikit.chat.ChatDetailActivity
import kotlin.jvm.internal.Ref
import prinonor.ui.PinnedCallback

class PinnedRefreshListener(val pinnedList: Ref.ObjectRef<ArrayList<WKMsg>>, val currentMsgRef: Ref.ObjectRef<String>, val avatarView: ShapeableImageView,val textView: TextView,val timeView:TextView,val pinnedCallback:PinnedCallback,val chatActivity: ChatDetailActivity
) : IRefreshMsg {
    override fun onRefresh(msg: WKMsg?, isLast: Boolean) {
        if (msg == null) return
        if (UiUtils2.isNotEmpty(pinnedList.element)) {
            // Messages not in the pinned list are ignored, as is any change while the list is
            // empty.
            pinnedList.element.withIndex().firstOrNull { msg.messageID == it.value.messageID }?.let { pinnedAt ->
                val pinnedMsg = pinnedAt.value
                val currentRef = currentMsgRef
                val target = pinnedMsg
                // The deleted, mutually deleted and revoked flags are read from the changed msg: the
                // pinned copy was loaded before the change.
                if (msg.isDeleted == 1 || (msg.remoteExtra != null && msg.remoteExtra.isMutualDeleted == 1) || (msg.remoteExtra != null && msg.remoteExtra.revoke == 1)) {
                    // pinnedMsg still holds the removed entry, so the current-id check below works
                    // after removal.
                    pinnedList.element.removeAt(pinnedAt.index)
                    if (pinnedList.element.size == 0) {
                        ConstantsHolder.lock.post(null, "hide_pinned_view")
                    } else {
                        if (pinnedMsg.messageID == currentRef.element) {
                            currentRef.element = c_2.K(avatarView,textView,timeView,pinnedCallback,pinnedList.element,"",chatActivity)
                        }
                    }
                } else {
                    // Edits are copied into the pinned copy when the changed message carries an edit model.
                    if (msg.remoteExtra != null && msg.remoteExtra.contentEditMsgModel != null) {
                        // With no remoteExtra on the pinned copy, the changed message's whole
                        // remoteExtra object is assigned. Otherwise only the edit model field is
                        // replaced, and the copy's other extra fields stay. A change without an
                        // edit model alters nothing.
                        if (target.remoteExtra == null) target.remoteExtra = msg.remoteExtra
                        else target.remoteExtra.contentEditMsgModel = msg.remoteExtra.contentEditMsgModel
                        // The current id itself is passed back to c_2.K, instead of the empty id
                        // used after removals.
                        if (currentRef.element == msg.messageID) {
                            currentRef.element =
                                c_2.K(avatarView, textView, timeView, pinnedCallback, pinnedList.element, currentRef.element, chatActivity)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Keeps the shared pinned list in step when a message is deleted. The matching pinned entry is
 * dropped, and the bar is hidden once nothing is left. A new current entry is picked through c_2.K
 * only when the deleted one was the current one.
 */
package zenbetia

import android.widget.TextView
import androidx.camera.core.c_2
import app.chat.util.UiUtils2
import app.sort.ConstantsHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.interfaces.IDeleteMsgListener
import com.cyrovio.uikit.chat.ChatDetailActivity
import kotlin.jvm.internal.Ref
import prinonor.ui.PinnedCallback

class PinnedDeleteListener(val pinnedList: Ref.ObjectRef<ArrayList<WKMsg>>, val currentMsgRef: Ref.ObjectRef<String>, val avatarView: ShapeableImageView,val textView: TextView,val timeView:TextView,val pinnedCallback:PinnedCallback,val chatContext: ChatDetailActivity):IDeleteMsgListener{
    override fun onDeleteMsg(msg: WKMsg?) {
        if (msg==null) return
        if (UiUtils2.isNotEmpty(pinnedList.element)){ //是否置顶的消息被删除
            // Only the first entry with the same messageID is removed, and deleteAt keeps the
            // removed value for the comparison below. Example: with list [a,b,c] and current b,
            // deleting b leaves [a,c], and c_2.K is called with an empty id to supply the new
            // current id.
            pinnedList.element.withIndex().firstOrNull { msg.messageID == it.value.messageID }?.let { deleteAt ->
                pinnedList.element.removeAt(deleteAt.index)
                if (pinnedList.element.size == 0) {
                    ConstantsHolder.lock.post(null, "hide_pinned_view")
                } else {
                    if (deleteAt.value.messageID == currentMsgRef.element)
                        currentMsgRef.element =
                            c_2.K(avatarView,textView,timeView,pinnedCallback,pinnedList.element,"",chatContext);
                }
            }
        }
    }
}

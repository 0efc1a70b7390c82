/*
 * Cycles the pinned bar to the next pinned message on each click, then posts that message's
 * clientMsgNO as a tip_msg_in_chat event. The current id in the shared Ref decides where the cycle
 * resumes.
 */
package zenbetia

import android.view.View
import android.widget.TextView
import androidx.camera.core.c_2
import app.chat.util.UiUtils2
import app.sort.ConstantsHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.uikit.chat.ChatDetailActivity
import kotlin.jvm.internal.Ref
import prinonor.ui.PinnedCallback

class PinnedNextClickListener(val pinnedList: Ref.ObjectRef<ArrayList<WKMsg>>, val currentMsgRef: Ref.ObjectRef<String>, val avatarView: ShapeableImageView,val textView: TextView,val timeView:TextView,val pinnedCallback:PinnedCallback,val chatContext: ChatDetailActivity):View.OnClickListener{
    override fun onClick(view: View?) {
        var pinnedList = this.pinnedList.element
        if (UiUtils2.isNotEmpty(pinnedList)){
            var nextIndex=0
            // With a single entry, the current id and bar stay as they are, and only index 0 is
            // posted.
            if (pinnedList.size>1){
                val currentRef = currentMsgRef
                // -1 when the current message is not in the list, so the first one is shown
                val currentIndex= pinnedList.withIndex().firstOrNull{ currentRef.element == it.value.messageID }?.index ?: -1
                // Example: three entries with the current one at index 2 gives 3, which wraps to
                // 0. An unknown current id gives -1 + 1 = 0.
                nextIndex=currentIndex+1
                if (nextIndex>=pinnedList.size){ //如果是最后一条 则回到第一条
                    nextIndex=0
                }
                currentRef.element = c_2.K(avatarView,textView,timeView,pinnedCallback,pinnedList,pinnedList[nextIndex].messageID,chatContext)
            }
            // The posted clientMsgNO belongs to the newly chosen entry, not the one shown before
            // the click.
            val clientMSgNo=pinnedList[nextIndex].clientMsgNO
            ConstantsHolder.lock.post(clientMSgNo,"tip_msg_in_chat")
        }
    }
}

/*
 * Asks PinnedMessageModel to clear the pinned messages of the open chat when the dialog reports
 * choice 1; other choices do nothing.
 */
package zenbetia

import com.cyrovio.security.ui.SecurityCallback
import com.cyrovio.uikit.chat.ChatDetailActivity
import pinned.message.PinnedMessageModel
import app.chat.util.MessageListener

class PinnedDialogClickListener(val chatContext: ChatDetailActivity):MessageListener{
    override fun onClick(which: Int) {
        if (which==1){
            val channelID=chatContext.channel.channelID
            PinnedMessageModel.clearPinned(channelID,chatContext.channel.channelType,
                SecurityCallback(17))
        }
    }
}

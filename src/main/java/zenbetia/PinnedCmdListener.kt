/*
 * Listens for command messages and, when one reports a deleted message or a pin change, asks
 * PinnedMessageModel to resync the pinned messages of the open chat. The result goes to a
 * PinnedLoader built in mode 1 over the same views and Ref holders, so the shared list and current
 * id are replaced there.
 */
package zenbetia

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovio.imsdk.entity.WKCMD
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.interfaces.ICMDListener
import com.cyrovio.uikit.chat.ChatDetailActivity
import kotlin.jvm.internal.Ref
import pinned.message.PinnedMessageModel
import prinonor.ui.PinnedCallback

class PinnedCmdListener(val chatContext: ChatDetailActivity, val pinnedListRef: Ref.ObjectRef<ArrayList<WKMsg>>, val iconView: AppCompatImageView, val currentMsgRef:Ref.ObjectRef<String>, val avatarView: ShapeableImageView, val subtitleView: TextView, val timeView: TextView, val pinnedCallback: PinnedCallback):ICMDListener{
    override fun onMsg(wkcmd: WKCMD) {
        when(wkcmd.cmdKey){
            //删除消息 或者 pin消息都同步
            "messageDeleted","syncPinnedMessage"-> {
               val channelID=chatContext.channel.channelID
                // Channel type comes first here, unlike the clearPinned call in
                // PinnedDialogClickListener. The views are passed by position, so subtitleView
                // becomes the loader's titleView and timeView its subtitleView. Any other cmdKey
                // is ignored.
                PinnedMessageModel.syncPinned(chatContext.channel.channelType,channelID,
                    PinnedLoader(subtitleView,timeView,iconView,avatarView,
                        chatContext,pinnedListRef,currentMsgRef,pinnedCallback,1))}
            else->{}
        }
    }
}

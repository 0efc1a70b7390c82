/*
 * Bottom-sheet click handler on the video player that sends the played message's content onward.
 * It looks up the message by the activity's clientMsgNo and acts only if both the message and its
 * content model exist. It then wraps them, with a MultiCallback and an ExecutorTask, in a
 * SetChatBgData and invokes ConstantsHolder.lock under the key chat_show_choose_chat.
 */
package chat.ui;

import app.channel.SetChatBgData;
import app.sort.ConstantsHolder;
import task.ExecutorTask;
import app.ui.MultiCallback;

import android.text.TextUtils;

import com.cyrovio.base.act.PlayVideoActivity;
import com.cyrovio.base.entity.BottomSheetItem;
import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKMsg;

public final class ForwardMsgClick implements AmountFieldContent, BottomSheetItem.IBottomSheetClick {
    public final PlayVideoActivity activity;
    public ForwardMsgClick(PlayVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick() {

        PlayVideoActivity vda = this.activity;
        // With no clientMsgNo the click does nothing.
        if (!TextUtils.isEmpty(vda.clientMsgNo)) {
            WKMsg msg = WKIM.getInstance().getMsgManager().getWithClientMsgNO(vda.clientMsgNo);
            if (msg != null && msg.baseContentMsgModel != null) {
                SetChatBgData forward = new SetChatBgData(new ExecutorTask(new MultiCallback(vda, msg, 7), 1), msg.baseContentMsgModel);
                ConstantsHolder.lock.invoke(forward, "chat_show_choose_chat");
            }
        }
    }
}

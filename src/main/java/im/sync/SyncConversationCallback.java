/*
 * Handles the conversation-sync reply. A result that is null, has no uid, or has a uid other than
 * the signed-in one is answered with null. Otherwise the channel states are stored on the manager
 * and the result is passed back. The message sync then restarts from sequence 0, followed by
 * command handling and the manager's finish hook.
 */
package im.sync;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.chat.util.UiUtils2;
import app.net.api.ResultCallback;

import com.cyrovio.base.config.AppConfig;
import com.cyrovio.imsdk.entity.WKChannelState;
import com.cyrovio.imsdk.entity.WKSyncChat;
import com.cyrovio.imsdk.interfaces.ISyncConversationChatBack;

import java.util.List;

/**
 * 处理最近会话数据
 */
class SyncConversationCallback implements ResultCallback {
    public final ImSyncManager manager;
    public final ISyncConversationChatBack callback;

    public SyncConversationCallback(
            ImSyncManager manager,
            ISyncConversationChatBack callback
    ) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        final WKSyncChat result = (WKSyncChat) data;

        final ISyncConversationChatBack callback = this.callback;
		if (result == null || 
            TextUtils.isEmpty(result.uid) || 
            !result.uid.equals(AppConfig.getUid())
        ) {
            callback.onBack(null);
            return;
        }

        UiUtils2.isNotEmpty(result.conversations);

        final List<WKChannelState> status = result.channel_status;
        ImSyncManager manager = this.manager;
        // The channel states replace whatever list the manager held before, including with null if
        // the reply carried none.
        manager.channelStates = status;
        // 这里告诉调用者 最近会话返回
        callback.onBack(result);
        // maxSeq is zeroed and 0 is passed, so message paging starts over; SyncMsgCallback then
        // raises maxSeq as higher sequences arrive.
        manager.maxSeq = 0;
        ImSyncManager.syncMessages(manager, 0);
        manager.handleCmds();
        manager.onSyncFinished();
        // A further task is posted to the main looper 300 ms after the finish hook has run.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.camera.camera2.internal.k_2(8), 300);
    }

    @Override
    public void onFailure(
            int code,
            String msg
    ) {
        // On failure the caller gets null, exactly as with a rejected result.
        callback.onBack(null);
    }
}

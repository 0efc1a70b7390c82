/*
 * Hands a channel message sync result to the caller's ISyncChannelMsgBack and then asks the
 * manager to handle pending commands. On failure the caller receives null and no commands are
 * handled.
 */
package im.sync;

import app.net.api.ResultCallback;

import com.cyrovio.imsdk.entity.WKSyncChannelMsg;
import com.cyrovio.imsdk.interfaces.ISyncChannelMsgBack;

class SyncChannelMsgCallback implements ResultCallback {
    public final ImSyncManager manager;
    public final ISyncChannelMsgBack callback;

    public SyncChannelMsgCallback(
            ImSyncManager manager,
            ISyncChannelMsgBack callback
    ) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        final WKSyncChannelMsg result = (WKSyncChannelMsg) data;
        // 这里告诉调用者 频道消息已返回
        callback.onBack(result);
        // Command handling runs only after the caller has received the channel messages.
        manager.handleCmds();
    }

    @Override
    public void onFailure(
            int code,
            String msg
    ) {
        callback.onBack(null);
    }
}

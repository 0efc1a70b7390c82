/*
 * Hands a successful list of message extras to the IM SDK's conversation manager for saving. The
 * list is passed on unchecked, and failures are ignored.
 */
package im.sync;

import app.net.api.ResultCallback;

import com.cyrovio.imsdk.WKIM;

import java.util.List;

// 同步消息扩展
class SyncExtrasCallback implements ResultCallback {

    public SyncExtrasCallback() {}

    @Override
    public void onSuccess(Object data) {
        final List result = (List) data;
        WKIM.getInstance()
            .getConversationManager()
            .saveSyncMsgExtras(result);
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}

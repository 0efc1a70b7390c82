/*
 * Reports a group operation's outcome through ErrorCallback.notifyError. It receives the server's
 * status and message on success as well as the code and message on failure, so the receiver has to
 * check the status.
 */
package chat.group;

import app.net.api.ErrorCallback;
import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.CommonResponse;

class GroupOpCallback implements ResultCallback {
    public final ErrorCallback callback;
    public GroupOpCallback(ErrorCallback groupResultCallback) {
        this.callback = groupResultCallback;
    }
    @Override
    public void onSuccess(Object obj) {
        CommonResponse commonResponse = (CommonResponse) obj;
        this.callback.notifyError(commonResponse.status, commonResponse.msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        this.callback.notifyError(code, msg);
    }

}

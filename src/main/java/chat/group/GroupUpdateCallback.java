/*
 * Sends a group update's outcome to a ToastOnResultCallback through notifyError. Success passes
 * the server's status and message, and failure passes the given code and message.
 */
package chat.group;

import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.CommonResponse;
import com.cyrovio.uikit.group.ToastOnResultCallback;

class GroupUpdateCallback implements ResultCallback {
    
    public final ToastOnResultCallback view;
    public GroupUpdateCallback(ToastOnResultCallback groupCardView) {
        this.view = groupCardView;
    }

    @Override
    public void onSuccess(Object obj) {
        CommonResponse commonResponse = (CommonResponse) obj;
        this.view.notifyError(commonResponse.status, commonResponse.msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        this.view.notifyError(code, msg);
    }

}

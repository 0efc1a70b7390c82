/*
 * Reports an exit-group request. Success always passes 200 with the server's message and does not
 * read the response status. Failure passes the given code and message.
 */
package chat.group;

import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.CommonResponse;
import com.cyrovio.uikit.group.ExitGroupAction;

class SimpleResultCallback implements ResultCallback {

    public final ExitGroupAction view;

    public SimpleResultCallback(ExitGroupAction exitGroupListener) {
        this.view = exitGroupListener;
    }
    @Override
    public void onSuccess(Object obj) {
        String msg = ((CommonResponse) obj).msg;
        this.view.notifyError(200, msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        this.view.notifyError(code, msg);
    }
}

/*
 * Routes a current-user response to the dispatcher's notifyError. A failure passes its own code
 * and message. A success passes the CommonResponse status and msg, so notifyError alone decides
 * success by status 200.
 */
package account.presenter;

import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.CommonResponse;

public final class CurrentUserResultCallback implements ResultCallback {
    public final ResultDispatcher presenter;

    public CurrentUserResultCallback(ResultDispatcher resultdispatcher) {
        this.presenter = resultdispatcher;
    }

    @Override
    public final void onFailure(int code, String msg) {
        this.presenter.notifyError(code, msg);
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonResponse commonResponse = (CommonResponse) obj;
        this.presenter.notifyError(commonResponse.status, commonResponse.msg);
    }
}

/*
 * Reports a login call to the dispatcher's notifyError in both outcomes. On success the result is
 * cast to CommonResponse and its status and msg are passed on, so a non-200 status still reads as
 * an error.
 */
package account.presenter;

import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.CommonResponse;

public final class LoginResultCallback implements ResultCallback {
    public final ResultDispatcher presenter;

    public LoginResultCallback(ResultDispatcher resultdispatcher) {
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

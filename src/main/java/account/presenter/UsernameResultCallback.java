/*
 * Forwards a request's result to the ErrorCallback given at construction. onFailure passes code
 * and message through. onSuccess casts to CommonResponse and forwards its status and msg, leaving
 * the listener to tell success from error.
 */
package account.presenter;

import app.net.api.ErrorCallback;
import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.CommonResponse;

public final class UsernameResultCallback implements ResultCallback {
    public final ErrorCallback listener;

    public UsernameResultCallback(ErrorCallback errorcallback) {
        this.listener = errorcallback;
    }

    @Override
    public final void onFailure(int code, String msg) {
        this.listener.notifyError(code, msg);
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonResponse commonResponse = (CommonResponse) obj;
        this.listener.notifyError(commonResponse.status, commonResponse.msg);
    }
}

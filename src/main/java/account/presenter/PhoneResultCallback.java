/*
 * Passes the outcome of a request to a plain ErrorCallback. Failures keep their code and message.
 * A success is cast to CommonResponse and reported with its own status and msg.
 */
package account.presenter;

import app.net.api.ErrorCallback;
import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.CommonResponse;

public final class PhoneResultCallback implements ResultCallback {
    public final ErrorCallback listener;

    public PhoneResultCallback(ErrorCallback errorcallback) {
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

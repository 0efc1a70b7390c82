/*
 * Funnels both results of a register call into ResultDispatcher.notifyError. A failure passes its
 * code and message directly. A success must be a CommonResponse, and its status and msg are
 * passed.
 */
package account.presenter;

import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.CommonResponse;

public final class RegisterResultCallback implements ResultCallback {
    public final ResultDispatcher presenter;

    public RegisterResultCallback(ResultDispatcher resultdispatcher) {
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

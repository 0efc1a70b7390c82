/*
 * Sends a settings call's outcome to the dispatcher's notifyError. A success must be a
 * CommonResponse whose status and msg are forwarded, so only status 200 counts as success
 * downstream.
 */
package account.presenter;

import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.CommonResponse;

public final class SettingResultCallback implements ResultCallback {
    public final ResultDispatcher presenter;

    public SettingResultCallback(ResultDispatcher resultdispatcher) {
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

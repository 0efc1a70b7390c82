package api;

import account.presenter.AccountModels;
import app.net.api.ErrorCallback;
import login.api.LoginApi;

/**
 * The account calls of the PC-login screen: one of the user's switches (PUT user/my/setting, as
 * AccountModel sends it) and signing the web/PC session out (POST user/pc/quit, as LoginApiService).
 */
public final class AccountApi {
    public static final AccountApi instance = new AccountApi();

    private AccountApi() {
    }

    public void updateSetting(String key, int value, ErrorCallback callback) {
        AccountModels.model.updateIntSetting(key, value, callback);
    }

    public void request(ErrorCallback callback) {
        LoginApi.INSTANCE.quitPc(callback);
    }
}

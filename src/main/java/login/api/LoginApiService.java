package login.api;

import com.cyrovio.base.base.WKBaseModel;

import account.presenter.PhoneResultCallback;
import app.net.api.ErrorCallback;

/**
 * Account calls made outside the login presenter: granting a web login whose QR code was scanned,
 * and signing that web/PC session out again.
 */
public final class LoginApiService extends WKBaseModel {

    /**
     * GET user/grant_login?auth_code=: lets the web side holding authCode in as the signed-in
     * user. callback gets the server's status (200 when granted) and msg.
     */
    public void submitAuthCode(String authCode, ErrorCallback callback) {
        request(WKBaseModel.createService(UserApi.class).grantLogin(authCode), new PhoneResultCallback(callback));
    }

    /** POST user/pc/quit: signs the web/PC session out; callback gets status (200) and msg. */
    public void quitPc(ErrorCallback callback) {
        request(WKBaseModel.createService(UserApi.class).quitPcLogin(), new PhoneResultCallback(callback));
    }
}

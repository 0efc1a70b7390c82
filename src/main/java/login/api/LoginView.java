package login.api;

import com.cyrovio.base.entity.UserInfoEntity;
import com.cyrovio.login.entity.CountryCodeEntity;

import java.util.List;

/**
 * What LoginPresenter reports to a login, register, reset-password, area-code or SMS-check screen.
 * The screens name the same callbacks two ways (onLoginSuccess / onUserInfo, onSendCodeResult /
 * onCodeResult, onResultWithCode / onRegisterResult, onFailureWithCode / onAccountResult,
 * onPairResult / onAccountPair): the presenter calls the first name, which hands on to the second,
 * so a screen overrides whichever name it uses. A callback a screen does not show is ignored.
 */
public interface LoginView {

    /** A failed call: the server's msg, or the network error text. */
    void showError(String msg);

    /** The call is over (the loading mask goes away). */
    void hideLoading();

    /** Signed in (or registered): the account as the server returned it, token included. */
    default void onLoginSuccess(UserInfoEntity userInfoEntity) {
        onUserInfo(userInfoEntity);
    }

    default void onUserInfo(UserInfoEntity userInfoEntity) {
    }

    /** An SMS code was asked for: status 200 when it went out, else the server's status and msg. */
    default void onSendCodeResult(int status, String msg) {
        onCodeResult(status, msg);
    }

    default void onCodeResult(int status, String msg) {
    }

    /** The register code was asked for: status, exist 1 when the phone already has an account, msg. */
    default void onResultWithCode(int status, int exist, String msg) {
        onRegisterResult(status, exist, msg);
    }

    default void onRegisterResult(int status, int exist, String msg) {
    }

    /** A call answered with a plain CommonResponse (password reset): status and msg. */
    default void onFailureWithCode(int status, String msg) {
        onAccountResult(status, msg);
    }

    default void onAccountResult(int status, String msg) {
    }

    /**
     * The login was refused until this device is confirmed by SMS (status 110): the account's uid
     * and phone, for the SMS check screen.
     */
    default void onPairResult(String uid, String phone) {
        onAccountPair(uid, phone);
    }

    default void onAccountPair(String uid, String phone) {
    }

    /** The country codes of the area-code picker. */
    default void onCountryCodesLoaded(List<CountryCodeEntity> list) {
    }

    default void onUserList(List<UserInfoEntity> users) {
    }
}

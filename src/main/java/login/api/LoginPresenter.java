package login.api;

import android.os.Build;
import android.text.TextUtils;

import com.cyrovio.base.base.WKBaseModel;
import com.cyrovio.base.config.AppConfig;
import com.cyrovio.base.common.ResultListener;
import com.cyrovio.base.entity.UserInfoEntity;
import com.cyrovio.base.entity.WKAPPConfig;
import com.cyrovio.base.net.entity.CommonResponse;
import com.cyrovio.login.entity.CountryCodeEntity;
import com.cyrovio.login.entity.UsernameAuthResult;
import com.cyrovio.login.entity.VerfiCodeResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.presenter.PhoneResultCallback;
import app.net.api.DetailedResultCallback;
import app.net.api.ErrorCallback;
import app.net.api.ResultCallback;
import upload.UploadListener;

/**
 * The login screens' calls to the backend (UserApi): sign in by phone or username, register by
 * phone with an SMS code or by username, reset the login password with an SMS code, the country
 * codes, and the SMS check of a new device. Each result goes to the LoginView; a sign-in stores the
 * account (AppConfig.saveUserInfo) before the view hears of it.
 * <p>
 * Built with an ErrorCallback instead, it saves the account's name, or is the listener of an avatar
 * upload, and hands the outcome on as (status, msg).
 */
public final class LoginPresenter extends WKBaseModel implements UploadListener {
    /** The server's status for "this device must be confirmed by SMS first". */
    public static final int STATUS_DEVICE_CHECK = 110;

    private final LoginView view;
    private final ErrorCallback uploadCallback;

    public LoginPresenter(LoginView view) {
        this.view = view;
        this.uploadCallback = null;
    }

    public LoginPresenter(ErrorCallback uploadCallback) {
        this.view = null;
        this.uploadCallback = uploadCallback;
    }

    private UserApi api() {
        return WKBaseModel.createService(UserApi.class);
    }

    /** The device the server remembers for the device lock. */
    private static Map<String, Object> device() {
        Map<String, Object> device = new HashMap<>();
        device.put("device_id", AppConfig.getDeviceId());
        device.put("device_name", Build.MODEL);
        device.put("device_model", Build.MANUFACTURER + " " + Build.MODEL);
        return device;
    }

    /** zonePhone is the area code joined to the number, e.g. "0086" + 11 digits. */
    public void loginByPhone(String zonePhone, String pwd) {
        requestAndErrorBack(api().login(credentials(zonePhone, pwd)), new LoginCallback());
    }

    public void loginByUsername(String username, String pwd) {
        requestAndErrorBack(api().loginByUsername(credentials(username, pwd)), new LoginCallback());
    }

    /** The body both logins send: the account, its password and this device. */
    private static Map<String, Object> credentials(String username, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", pwd);
        map.put("flag", 0);
        map.put("device", device());
        return map;
    }

    /** Phone registration with the SMS code; an empty invite code is not sent. */
    public void register(String code, String zone, String phone, String pwd, String inviteCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("zone", zone);
        map.put("phone", phone);
        map.put("password", pwd);
        map.put("flag", 0);
        if (!TextUtils.isEmpty(inviteCode)) {
            map.put("invite_code", inviteCode);
        }
        map.put("device", device());
        requestAndErrorBack(api().register(map), new LoginCallback());
    }

    public void register(String name, String username, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("username", username);
        map.put("password", pwd);
        map.put("flag", 0);
        map.put("device", device());
        requestAndErrorBack(api().registerByUsername(map), new LoginCallback());
    }

    /** Reported through onResultWithCode(status, exist, msg). */
    public void sendRegisterCode(String zone, String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("zone", zone);
        map.put("phone", phone);
        request(api().sendRegisterCode(map), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                view.hideLoading();
                view.onResultWithCode(200, ((VerfiCodeResult) data).exist, "");
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                view.hideLoading();
                view.onResultWithCode(errCode, 0, errMsg);
            }
        });
    }

    /** Reported through onSendCodeResult(status, msg). */
    public void sendResetCode(String zone, String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("zone", zone);
        map.put("phone", phone);
        request(api().sendForgetPwdCode(map), new CodeCallback());
    }

    /** Reported through onFailureWithCode(status, msg); 200 when the password was changed. */
    public void resetLoginPwd(String zone, String phone, String code, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("zone", zone);
        map.put("phone", phone);
        map.put("code", code);
        map.put("pwd", pwd);
        request(api().resetPassword(map), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                CommonResponse response = (CommonResponse) data;
                view.hideLoading();
                view.onFailureWithCode(response.status, response.msg);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                view.hideLoading();
                view.onFailureWithCode(errCode, errMsg);
                view.showError(errMsg);
            }
        });
    }

    /** Loads and stores the app configuration, then tells listener (status 200 and the config). */
    public void loadAppConfig(ResultListener listener) {
        request(api().getAppConfig(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                WKAPPConfig config = (WKAPPConfig) data;
                AppConfig.saveAppConfig(config);
                listener.onAppConfigLoaded(200, "", config);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                listener.onAppConfigLoaded(errCode, errMsg, null);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void loadCountryCodes() {
        request(api().getCountries(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                view.onCountryCodesLoaded((List<CountryCodeEntity>) data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                view.showError(errMsg);
            }
        });
    }

    /** Sends the SMS code of the new-device check to the account's phone; onSendCodeResult. */
    public void authLogin(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        request(api().sendLoginSmsCode(map), new CodeCallback());
    }

    /** Confirms this device with the SMS code and signs in. */
    public void loginWithCode(String uid, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("code", code);
        requestAndErrorBack(api().checkPhone(map), new LoginCallback());
    }

    /** The outcome of a request that sent an SMS code. */
    private final class CodeCallback implements ResultCallback {
        @Override
        public void onSuccess(Object data) {
            CommonResponse response = (CommonResponse) data;
            view.hideLoading();
            view.onSendCodeResult(response.status, response.msg);
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            view.hideLoading();
            view.onSendCodeResult(errCode, errMsg);
        }
    }

    /**
     * A sign-in reply (UserInfoEntity, or UsernameAuthResult holding one): stored, then reported.
     * A refusal with status 110 carries the account's uid and phone for the SMS check.
     */
    private final class LoginCallback implements DetailedResultCallback {
        @Override
        public void onSuccess(Object data) {
            UserInfoEntity user = data instanceof UsernameAuthResult
                    ? ((UsernameAuthResult) data).getData() : (UserInfoEntity) data;
            view.hideLoading();
            if (user == null || TextUtils.isEmpty(user.token)) {
                view.showError("登录失败");
                return;
            }
            AppConfig.saveUserInfo(user);
            view.onLoginSuccess(user);
        }

        @Override
        public void onFail(int errCode, String errMsg, String errJson) {
            view.hideLoading();
            if (!TextUtils.isEmpty(errJson)) {
                try {
                    JSONObject json = new JSONObject(errJson);
                    if (json.optInt("status") == STATUS_DEVICE_CHECK) {
                        view.onPairResult(json.optString("uid"), json.optString("phone"));
                        return;
                    }
                } catch (JSONException ignored) {
                }
            }
            view.showError(errMsg);
        }
    }

    /**
     * PUT user/current {name}: the name of the signed-in account (profile completion); the
     * ErrorCallback this was built with gets the server's status (200) and msg.
     */
    public void updateName(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        request(api().updateCurrentUser(map), new PhoneResultCallback(uploadCallback));
    }

    // ---- avatar upload listener

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(int clientMsgNo, Object object) {
        if (uploadCallback != null) {
            uploadCallback.notifyError(200, "");
        }
    }

    @Override
    public void onFailure(String msg) {
        if (uploadCallback != null) {
            uploadCallback.notifyError(0, msg);
        }
    }
}

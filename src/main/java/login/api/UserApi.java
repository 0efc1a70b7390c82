/*
 * Declares the account HTTP endpoints as Retrofit methods, each returning an RxJava Observable of
 * the parsed response. POST and PUT calls taking a Map send it as the request body. getCountries,
 * getAppConfig and quitPcLogin send nothing, and grantLogin carries its code in a query parameter.
 * Paths resolve against the base URL of the Retrofit instance that creates the service.
 */
package login.api;

import com.cyrovio.base.entity.UserInfoEntity;
import com.cyrovio.base.entity.WKAPPConfig;
import com.cyrovio.base.net.entity.CommonResponse;
import com.cyrovio.login.entity.CountryCodeEntity;
import com.cyrovio.login.entity.UsernameAuthResult;
import com.cyrovio.login.entity.VerfiCodeResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserApi {
    @POST("user/login")
    Observable<UserInfoEntity> login(@Body Map<String, Object> map);

    @POST("user/login/check_phone")
    Observable<UserInfoEntity> checkPhone(@Body Map<String, Object> map);

    /**
     * Username registration and login return UsernameAuthResult, while the phone-based login and
     * register calls return UserInfoEntity.
     */
    @POST("user/usernameregister")
    Observable<UsernameAuthResult> registerByUsername(@Body Map<String, Object> map);

    @POST("user/register")
    Observable<UserInfoEntity> register(@Body Map<String, Object> map);

    @POST("user/sms/forgetpwd")
    Observable<CommonResponse> sendForgetPwdCode(@Body Map<String, Object> map);

    @GET("common/countries")
    Observable<List<CountryCodeEntity>> getCountries();

    @POST("user/pwdforget")
    Observable<CommonResponse> resetPassword(@Body Map<String, Object> map);

    @POST("user/sms/registercode")
    Observable<VerfiCodeResult> sendRegisterCode(@Body Map<String, Object> map);

    @PUT("user/current")
    Observable<CommonResponse> updateCurrentUser(@Body Map<String, Object> map);

    @POST("user/usernamelogin")
    Observable<UsernameAuthResult> loginByUsername(@Body Map<String, Object> map);

    /**
     * The code travels in the query string, e.g. user/grant_login?auth_code=abc.
     */
    @GET("user/grant_login")
    Observable<CommonResponse> grantLogin(@Query("auth_code") String authCode);

    @POST("user/sms/login_check_phone")
    Observable<CommonResponse> sendLoginSmsCode(@Body Map<String, Object> map);

    @PUT("user/my/setting")
    Observable<CommonResponse> saveSetting(@Body Map<String, Object> map);

    @POST("user/pc/quit")
    Observable<CommonResponse> quitPcLogin();

    /**
     * The app configuration the login and register screens read (can_modify_api_url,
     * register_invite_on, web_url, ...).
     */
    @GET("common/appconfig")
    Observable<WKAPPConfig> getAppConfig();
}

/*
 * Adapts an RxJava Observer to two callbacks: each emitted item goes to onSuccess, and an error
 * becomes a code, message and raw error JSON for onFail. Only Retrofit HttpException errors reach
 * onFail. For a 400 the message and status come from the error body's JSON, while 401, 404 and 504
 * get fixed messages. Runtime exceptions are only logged, and other throwables are dropped without
 * a callback. A 401 also raises the global login-expired event, but only when the failed request
 * carried the token now stored in AppConfig.
 */
package app.net.api;

import android.text.TextUtils;
import android.util.Log;

import com.cyrovio.base.config.AppConfig;
import com.cyrovio.base.net.ResponseThrowable;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ResponseObserver implements Observer {

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object t) {
        onSuccess(t);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        String errMsg = null, errJson = null;
        int code = 0;
        ResponseThrowable ex;
        // ex is built only on this branch; both other branches leave it null, which skips onFail
        // below.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, httpException.code());
            code = httpException.code();
            switch (code) {
                case 400:
                    try {
                        Response<?> response = httpException.response();
                        Objects.requireNonNull(response);
                        ResponseBody body = response.errorBody();
                        Objects.requireNonNull(body);
                        // string() reads and consumes the error body, so it is read once here and
                        // the text is reused for logging, parsing and errJson.
                        String responseJsonString = body.string();
                        if(!TextUtils.isEmpty(responseJsonString)) {
                            // A body that is not valid JSON is ignored, leaving message and JSON
                            // unset so both become "" below.
                            try {
                                Log.e("错误信息：", responseJsonString + "");
                                JSONObject response0 = new JSONObject(responseJsonString);
                                // msg是错误信息
                                int status = response0.optInt("status");
                                errMsg = response0.optString("msg");
                                ex.setMessage(errMsg);
                                ex.setErrJson(errJson = responseJsonString);
                                // The status is 0 when the JSON has no numeric status field,
                                // because optInt falls back to 0.
                                ex.setStatus(status);
                                Log.e("请求错误：", status + "|" + errMsg);
                            } catch (JSONException ignored) {
                            }
                        } else {
                            // 没有返回错误信息
                            ex.setMessage(errMsg = "");
                            ex.setStatus(400);
                        }
                    } catch(IOException ignored) {}
                    break;
                case 401:
                    errMsg = "认证失败"; // 认证失败
                    ex.setMessage(errMsg);
                    break;
                case 404: // 请求不存在
                    errMsg = "请求地址不存在";
                    ex.setMessage(errMsg);
                    break;
                case 504: // 网络异常
                    errMsg = "网络连接失败";
                    ex.setMessage(errMsg);
                    break;
                // Other HTTP codes set no message here; onFail still runs, with the throwable's
                // own message or "".
                default:
                    break;
            }
        } else if(e instanceof RuntimeException) {
            errMsg = "服务器运行时错误：";
            Log.e(errMsg, String.valueOf(e.getMessage()));
            ex = null;
        } else {
            ex = null;
        }
        // Null or empty message and JSON are turned into "", so onFail never receives null
        // strings; the code passed is ex.getCode().
        if(ex != null) {
            String message = ex.getMessage();
            if(TextUtils.isEmpty(message)) {
                message = "";
            }
            errMsg = message;
            String originalJson = ex.getErrJson();
            if(TextUtils.isEmpty(originalJson)) {
                originalJson = "";
            }
            errJson = originalJson;
            onFail(ex.getCode(), errMsg, errJson);
            
            // 如果是401错误（认证失败），触发全局登录过期事件
            // Only for a request sent with the current token: the answer to one sent before a
            // sign-out (with no token or the previous user's) must not end the next user's session.
            if (ex.getCode() == 401 && TextUtils.equals(sentToken((HttpException) e), AppConfig.getToken())) {
                // The HttpException cast in the condition holds because ex is non-null only on
                // that branch; notifyLoginExpired itself does nothing when no token is stored.
                SessionExpiryNotifier.notifyLoginExpired();
            }
        }
    }

    /** The token header the failed request carried ("" when it had none). */
    private static String sentToken(HttpException e) {
        Response<?> response = e.response();
        // A missing Retrofit response and an absent header both give "", so a request sent without
        // a token matches only an empty stored token.
        String token = response == null ? null : response.raw().request().header("token");
        return token == null ? "" : token;
    }

    @Override
    public void onComplete() {
    }

    /**
     * 完成接口请求，网络正常有返回
     */
    public abstract void onSuccess(Object t);

    /**
     * 请求失败，http错误码非2xx（2xx算请求成功）
     */
    public abstract void onFail(int errCode, String errMsg, String errJson);
}

/*
 * Posts a one-time login-expired task to the main thread, and only while a token is stored.
 */
package app.net.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.camera.camera2.internal.k_2;

import com.cyrovio.base.config.AppConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SessionExpiryNotifier {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * compareAndSet lets only the first caller that sees false post the task; the flag then stays
     * true until something sets it back to false.
     */
    public static final AtomicBoolean loginExpiredFlag = new AtomicBoolean(false);

    /**
     * 触发全局登录过期事件
     */
    public static void notifyLoginExpired() {
        // 检查登录状态
        if (TextUtils.isEmpty(AppConfig.getToken())) {
            return;
        }
        
        // 使用原子操作确保只发送一次事件
        if (loginExpiredFlag.compareAndSet(false, true)) {
            handler.post(new k_2(4));
        }
    }
}

// Stands in for the shrinker's merged helpers under androidx.camera.core.c_2 that come from
// libraries: stringResource (L), icons (s), main-thread check (j), distance (o), log lines (g, h),
// quoted multipart header values (f) and status bar looks (N, F, I); and the app's own unwrap of a live API
// reply (e) and pinned bar (K, handed on to zenbetia.PinnedBar), merged in with them.
package androidx.camera.core;

import android.util.Log;
import android.view.Window;
import app.lottery.dto.CommonResp;
import com.cyrovio.live.net.dto.LiveApiException;
import com.google.gson.Gson;
import retrofit2.Response;
import android.view.WindowManager;
import androidx.camera.core.impl.utils.Threads;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HistoryKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.core.view.WindowInsetsControllerCompat;
import com.google.zxing.common.detector.MathUtils;

public final class c_2 {
    private c_2() {
    }

    /** stringResource(id). */
    public static String L(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** The history icon. */
    public static ImageVector s() {
        return HistoryKt.getHistory(Icons.Filled.INSTANCE);
    }

    /** Fails unless called on the main thread. */
    public static void j() {
        Threads.checkMainThread();
    }

    /** Distance between (aX, aY) and (bX, bY). */
    public static float o(int aX, int aY, int bX, int bY) {
        return MathUtils.distance(aX, aY, bX, bY);
    }

    /**
     * The data of a live API reply {code, data, message}; null when the body or its data is empty. A failed HTTP
     * status or a code other than 0 throws LiveApiException with the reply's code and message.
     */
    public static <T> T e(Response<CommonResp<T>> response) {
        if (!response.isSuccessful()) {
            String message = response.message();
            int code = response.code();
            try {
                okhttp3.ResponseBody err = response.errorBody();
                CommonResp<?> body = err == null ? null : new Gson().fromJson(err.string(), CommonResp.class);
                if (body != null && body.getMessage() != null) {
                    message = body.getMessage();
                    if (body.getCode() != -1) code = body.getCode();
                }
            } catch (Exception ignored) {
                // not an envelope: the HTTP status text stands
            }
            throw new LiveApiException(code, message == null || message.isEmpty() ? "请求失败" : message, response.code());
        }
        CommonResp<T> body = response.body();
        if (body == null) {
            return null;
        }
        if (body.getCode() != 0) {
            throw new LiveApiException(body.getCode(), body.getMessage() == null ? "请求失败" : body.getMessage(), null);
        }
        return body.getData();
    }

    /** Error log line. */
    public static void g(String tag, String message) {
        Log.e(tag, message);
    }

    /** Info log line. */
    public static void h(String tag, String message) {
        Log.i(tag, message);
    }

    /** Appends {@code key} as a quoted header value, escaping line breaks and quotes. */
    public static void f(String key, StringBuilder builder) {
        builder.append('"');
        for (int i = 0; i < key.length(); i++) {
            char ch = key.charAt(i);
            if (ch == '\n') {
                builder.append("%0A");
            } else if (ch == '\r') {
                builder.append("%0D");
            } else if (ch == '"') {
                builder.append("%22");
            } else {
                builder.append(ch);
            }
        }
        builder.append('"');
    }

    /** Lets the window draw the status bar background itself. */
    public static void N(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** Dark status bar icons, for a light background. */
    public static void F(Window window) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    /** Light status bar icons, for a dark background. */
    public static void I(Window window) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }

    /** The chat's pinned bar: shows the pin selectedId (or the first) and returns its message id. */
    public static String K(android.widget.ImageView avatarView, android.widget.TextView textView,
            android.widget.TextView timeView, prinonor.ui.PinnedCallback callback,
            java.util.List<com.cyrovio.imsdk.entity.WKMsg> pins, String selectedId, android.app.Activity host) {
        return zenbetia.PinnedBar.show(avatarView, textView, timeView, callback, pins, selectedId, host);
    }
}

// Stands in for the shrinker's merged helpers under androidx.camera.core.impl.utils.e_2 that come
// from libraries: icons (n, s, A), CameraX executors (k, F), futures from a resolver (p),
// coerceIn (g, f, b) and ranges (L); and the Xiaomi MiPush SDK's client-report setup (C: the report
// settings and the event and perf processors the push service's reports go to).
package androidx.camera.core.impl.utils;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.ImageKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class e_2 {
    private e_2() {
    }

    /**
     * App code merged here: the time a group member stays forbidden to speak, counted down in the
     * view (handed on to app.groupui.ForbiddenCountdown).
     */
    public static void J(long expiration, android.content.Context context, android.widget.TextView view) {
        app.groupui.ForbiddenCountdown.show(expiration, context, view);
    }

    /** The close icon. */
    public static ImageVector n() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    /** The image icon. */
    public static ImageVector s() {
        return ImageKt.getImage(Icons.Filled.INSTANCE);
    }

    /** The play icon. */
    public static ImageVector A() {
        return PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
    }

    /**
     * The drawable of a reaction emoji (the reaction lists): the app's drawable named "emoji" and
     * the emoji's code points in hex, variation selectors left out (👍 is emoji_1f44d); -1 when
     * the app has none.
     */
    public static int o(String emoji) {
        if (emoji == null || emoji.isEmpty()) {
            return -1;
        }
        StringBuilder name = new StringBuilder("emoji");
        emoji.codePoints().filter(cp -> cp != 0xFE0F).forEach(cp -> name.append('_').append(Integer.toHexString(cp)));
        try {
            return com.cyrovio.droid.R.drawable.class.getField(name.toString()).getInt(null);
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }

    /** Runs tasks at once on the calling thread. */
    public static Executor k() {
        return CameraXExecutors.directExecutor();
    }

    /** Runs tasks on the main thread. */
    public static ScheduledExecutorService F() {
        return CameraXExecutors.mainThreadExecutor();
    }

    /** A future completed by {@code resolver}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ListenableFuture p(CallbackToFutureAdapter.Resolver resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }

    /** value.coerceIn(min, max). */
    public static int g(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** value.coerceIn(min, max). */
    public static float f(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** value.coerceIn(min, max). */
    public static float b(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** start until end. */
    public static IntRange L(int start, int end) {
        return RangesKt.until(start, end);
    }

    public static volatile crash.CrashConfig reportConfig;
    public static volatile com.xiaomi.push.p1_2 eventProcessor;
    public static volatile com.xiaomi.push.q1_2 perfProcessor;

    public static void C(android.content.Context context, crash.CrashConfig config, com.xiaomi.push.p1_2 events,
            com.xiaomi.push.q1_2 perf) {
        reportConfig = config;
        eventProcessor = events;
        perfProcessor = perf;
        logging.MoleLogger.log("client report of " + context.getPackageName() + ": events " + config.eventsOn()
                + ", perf " + config.perfOn());
    }
}

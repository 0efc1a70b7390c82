// Stands in for ActivityRecreator's reflection handles under their shrunk names, as the copied
// recreate step of androidx/camera/camera2/internal/compat/s.kt (kind 8) reads them: b the
// ActivityThread's main-thread field, c the activity's token field, d / e the two- and
// three-parameter performStopActivity, f requestRelaunchActivity (API 26 and 27), g a handler on
// the main looper. They are ActivityRecreator's own (protected, this package).
package androidx.core.app;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class i_2 {
    public static final Field b = ActivityRecreator.mainThreadField;
    public static final Field c = ActivityRecreator.tokenField;
    public static final Method d = ActivityRecreator.performStopActivity2ParamsMethod;
    public static final Method e = ActivityRecreator.performStopActivity3ParamsMethod;
    public static final Method f = ActivityRecreator.requestRelaunchActivityMethod;
    public static final Handler g = new Handler(Looper.getMainLooper());

    private i_2() {
    }
}

/*
 * Sets fixed blur radii: 50 for a window's own background and 20 for what lies behind a window.
 */
package device.feedback;

import android.view.Window;
import android.view.WindowManager;

public abstract class WindowBlur {

    public static void applyBlur(Window window) {
        window.setBackgroundBlurRadius(50);
    }

    public static void applyBlurBehind(WindowManager.LayoutParams layoutParams) {
        layoutParams.setBlurBehindRadius(20);
    }

}

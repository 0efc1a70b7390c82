/*
 * notifyError handles both outcomes: code 200 runs $onSaved, and any other code shows errMsg in a
 * toast.
 */
package com.cyrovio.uikit.group;

import android.widget.Toast;

import app.net.api.ErrorCallback;
import app.AppContextHolder;
import kotlin.jvm.functions.Function0;

public final class ToastOnResultCallback implements ErrorCallback {
    // Both kinds behave the same
    public final int kind;
    public final Function0 $onSaved;

    public ToastOnResultCallback(Function0 $onSaved, int kind) {
        this.kind = kind;
        this.$onSaved = $onSaved;
    }

    @Override
    public final void notifyError(int code, String errMsg) {
        switch (this.kind) {
            case 0:
                // Only exactly 200 counts as success; for example, 201 or 0 shows the toast.
                if (code == 200) {
                    this.$onSaved.invoke();
                } else {
                    // The application context is used, so no activity is needed; duration 0 is
                    // Toast.LENGTH_SHORT.
                    Toast toast = Toast.makeText(AppContextHolder.INSTANCE.getContext(), errMsg, 0);
                    // 48 is Gravity.TOP, and the y offset places the toast 400 pixels down from
                    // the top.
                    toast.setGravity(48, 0, 400);
                    toast.show();
                }
                return;
            default:
                if (code == 200) {
                    this.$onSaved.invoke();
                } else {
                    Toast toast = Toast.makeText(AppContextHolder.INSTANCE.getContext(), errMsg, 0);
                    toast.setGravity(48, 0, 400);
                    toast.show();
                }
                return;
        }
    }
}

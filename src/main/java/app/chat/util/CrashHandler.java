package app.chat.util;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The app's crash notice: WorkerThread shows "很抱歉,程序出现异常,即将退出." in the context held
 * here (weakly, so the handler never keeps a screen alive).
 */
public final class CrashHandler {
    public final WeakReference<Context> contextRef;

    public CrashHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }
}

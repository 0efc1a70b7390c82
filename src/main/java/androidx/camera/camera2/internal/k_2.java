package androidx.camera.camera2.internal;

import com.cyrovio.base.config.AppConfig;

/**
 * Small main-thread actions told apart by kind.
 * 4: the session has expired (the server answered 401): the stored user and its token are dropped,
 * so the app no longer sends the stale token and the next start asks for a login.
 * The other kinds (0, 1, 2, 6, 8) are not written yet and do nothing.
 */
public final class k_2 implements Runnable {
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            AppConfig.saveUserInfo(null);
        }
    }
}

package androidx.camera.camera2.internal;

import app.sort.ConstantsHolder;
import com.cyrovio.L8AppStartupCheckKt;
import com.cyrovio.base.config.AppConfig;
import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKUIConversationMsg;

import java.util.List;

/**
 * Small actions told apart by kind.
 * 0: the failure action of a GL processor's runSafely: nothing is left to undo.
 * 1: posted by the home shell once its window is up: the start-up channel check (checkAppConfigOnStart).
 * 2: posted one second after the app comes back to the foreground: asks the security module to
 *    check the lock screen ("chow_check_lock_screen_pwd").
 * 4: the session has expired (the server answered 401): the stored user and its token are dropped,
 *    so the app no longer sends the stale token and the next start asks for a login.
 * 6: the "chat-uikit-init" thread at start-up: creates the local folders of the chat kit (images,
 *    voice, avatars, chat backgrounds) off the main thread.
 * 8: posted after the conversation sync: the device badge is set to the total unread count.
 */
public final class k_2 implements Runnable {
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                L8AppStartupCheckKt.checkAppConfigOnStart();
                break;
            case 2:
                ConstantsHolder.lock.invoke(null, "chow_check_lock_screen_pwd");
                break;
            case 4:
                AppConfig.saveUserInfo(null);
                break;
            case 6:
                AppConfig.getImageDir();
                AppConfig.getCacheDir();
                AppConfig.getAvatarCacheDir();
                AppConfig.getChatBgDir();
                break;
            case 8: {
                int unread = 0;
                List<WKUIConversationMsg> all = WKIM.getInstance().getConversationManager().getAll();
                if (all != null) {
                    for (WKUIConversationMsg msg : all) {
                        unread += msg.unreadCount;
                    }
                }
                ConstantsHolder.lock.invoke(unread, "push_update_device_badge");
                break;
            }
            default:
                break;
        }
    }
}

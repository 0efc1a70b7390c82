/*
 * Handles the result code of a password request for a Compose screen, with caseIndex choosing the
 * behavior. With caseIndex 0, a 200 result stores a digest of the entered password in the saved
 * user info, shows a fixed toast and runs onSuccess. With any other caseIndex, the Boolean state
 * is reset first and a 200 result just runs onSuccess. Any non-200 code shows the server message
 * str in a toast.
 */
package com.cyrovio.security.ui;

import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.cyrovio.base.config.AppConfig;
import com.cyrovio.base.entity.UserInfoEntity;

import app.AppContextHolder;

import app.net.api.ErrorCallback;

import app.chat.util.UiUtils2;

public final class ChatPwdSetCallback implements ErrorCallback {
    public final int caseIndex;

    public final kotlin.jvm.functions.Function0 onSuccess;

    public final MutableState pwdState;

    public ChatPwdSetCallback(kotlin.jvm.functions.Function0 onSuccess, MutableState pwdState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onSuccess = onSuccess;
        this.pwdState = pwdState;
    }

    @Override
    public final void notifyError(int code, String str) {
        switch (caseIndex) {
            case 0: {
                if (code == 200) {
                    UserInfoEntity userInfo = AppConfig.getUserInfo();
                    // Hashes the password text joined with the uid, so for password "1234" and uid
                    // "u1" the input is "1234u1"; pwdState must hold a String in this case.
                    userInfo.chat_pwd = UiUtils2.md5Hex((String) pwdState.getValue() + AppConfig.getUid());
                    AppConfig.saveUserInfo(userInfo);
                    Toast makeText = Toast.makeText(AppContextHolder.INSTANCE.getContext(), "\u8bbe\u7f6e\u6210\u529f", 0);
                    // Places the toast using gravity 48 with a vertical offset of 400; the same
                    // placement is used for every toast in this class.
                    makeText.setGravity(48, 0, 400);
                    makeText.show();
                    onSuccess.invoke();
                    return;
                }
                Toast makeText = Toast.makeText(AppContextHolder.INSTANCE.getContext(), str, 0);
                makeText.setGravity(48, 0, 400);
                makeText.show();
                return;
            }
            default: {
                // In this branch pwdState holds a Boolean, and it is cleared before the code is
                // checked, so it is reset on success and failure alike.
                pwdState.setValue(Boolean.FALSE);
                if (code == 200) {
                    onSuccess.invoke();
                    return;
                }
                Toast makeText = Toast.makeText(AppContextHolder.INSTANCE.getContext(), str, 0);
                makeText.setGravity(48, 0, 400);
                makeText.show();
                return;
            }
        }
    }
}

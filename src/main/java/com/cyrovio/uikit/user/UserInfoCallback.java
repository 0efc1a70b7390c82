package com.cyrovio.uikit.user;

import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.cyrovio.uikit.enity.UserInfo;
import com.cyrovio.uikit.enity.UserQr;

import app.net.api.ErrorCallback;
import app.AppContextHolder;
import kotlin.jvm.functions.Function0;

/**
 * state is a MutableState for onUserInfo and onUserQr but an ActionLambda for notifyError. Each instance
 * therefore serves only one path, and a mismatch throws ClassCastException.
 */
public final class UserInfoCallback implements ErrorCallback {
    public final Object state;

    public UserInfoCallback(Object state) {
        this.state = state;
    }

    public void onUserInfo(int code, String msg, UserInfo value) {
        UserDetailScreenKt$UserDetailScreen$1$1.onUserInfoResult((MutableState) this.state, code, msg, value);
    }

    public void onUserQr(int code, String msg, UserQr value) {
        UserQrScreenKt$UserQrScreen$1$1.onQrResult((MutableState) this.state, code, msg, value);
    }

    @Override
    public void notifyError(int code, String msg) {
        Function0 onSuccess = (Function0) this.state;
        // Only 200 counts as success. Any other code shows msg in a short toast near the top.
        if (code == 200) {
            onSuccess.invoke();
            return;
        }
        Toast toast = Toast.makeText(AppContextHolder.instance.getContext(), msg, 0);
        toast.setGravity(48, 0, 400);
        toast.show();
    }
}

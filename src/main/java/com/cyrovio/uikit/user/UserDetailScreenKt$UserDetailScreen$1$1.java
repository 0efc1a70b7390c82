package com.cyrovio.uikit.user;

import android.view.Gravity;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.cyrovio.uikit.enity.UserInfo;

import app.AppContextHolder;

/** The user card's answer to the detail request: the user goes into the card's state, a refusal is shown. */
public final class UserDetailScreenKt$UserDetailScreen$1$1 {
    private UserDetailScreenKt$UserDetailScreen$1$1() {
    }

    @SuppressWarnings("unchecked")
    public static void onUserInfoResult(MutableState state, int code, String msg, UserInfo value) {
        if (code == 200 && value != null) {
            state.setValue(value);
            return;
        }
        Toast toast = Toast.makeText(AppContextHolder.instance.getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 400);
        toast.show();
    }
}

/*
 * Handles request results and plain invocations for the security screens, with target and
 * caseIndex deciding the behavior. As an ErrorCallback, caseIndex 1 clears the saved lock screen
 * password and runs target as a Function0 on code 200. Other indexes increment target as a
 * MutableIntState on code 200. Any non-200 code shows str in a toast. As a Callback, invoke runs
 * target as a Function0 and ignores its argument.
 */
package com.cyrovio.security.ui;

import android.widget.Toast;

import androidx.compose.runtime.MutableIntState;

import com.cyrovio.base.config.AppConfig;
import com.cyrovio.base.entity.UserInfoEntity;

import app.AppContextHolder;

import app.sort.Callback;

import app.net.api.ErrorCallback;

public final class ToastResultCallback implements Callback, ErrorCallback {
    public final int caseIndex;

    public final Object target;

    public ToastResultCallback(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = obj;
    }

    @Override
    public void notifyError(int code, String str) {
        switch (caseIndex) {
            case 1: {
                kotlin.jvm.functions.Function0 onCleared = (kotlin.jvm.functions.Function0) target;
                if (code == 200) {
                    UserInfoEntity userInfo = AppConfig.getUserInfo();
                    // The empty string is saved before onCleared runs, so anything reading
                    // AppConfig from onCleared already sees the cleared value.
                    userInfo.lock_screen_pwd = "";
                    AppConfig.saveUserInfo(userInfo);
                    onCleared.invoke();
                    return;
                }
                Toast makeText = Toast.makeText(AppContextHolder.INSTANCE.getContext(), str, 0);
                makeText.setGravity(48, 0, 400);
                makeText.show();
                return;
            }
            default: {
                MutableIntState counterState = (MutableIntState) target;
                if (code == 200) {
                    // Each success adds one, for example taking the counter from 0 to 1, which
                    // changes the state so observers of counterState can react.
                    counterState.setIntValue(counterState.getIntValue() + 1);
                    return;
                }
                Toast makeText = Toast.makeText(AppContextHolder.INSTANCE.getContext(), str, 0);
                makeText.setGravity(48, 0, 400);
                makeText.show();
                return;
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        ((kotlin.jvm.functions.Function0) this.target).invoke();
        return null;
    }
}

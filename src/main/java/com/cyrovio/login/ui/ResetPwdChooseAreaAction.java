/*
 * Zero-argument action for the reset-password screen. Kind 0 starts ChooseAreaCodeComposeActivity
 * through the activity's areaCodeLauncher, and any other kind clears the screen's error message.
 */
package com.cyrovio.login.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

public final class ResetPwdChooseAreaAction implements Function0 {
    public final int kind;
    public final WKResetLoginPwdComposeActivity activity;

    public ResetPwdChooseAreaAction(WKResetLoginPwdComposeActivity wKResetLoginPwdComposeActivity, int i) {
        this.kind = i;
        this.activity = wKResetLoginPwdComposeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WKResetLoginPwdComposeActivity wKResetLoginPwdComposeActivity = this.activity;
                // The Intent is built with the reset activity as its context and is started
                // through areaCodeLauncher, not startActivity.
                wKResetLoginPwdComposeActivity.areaCodeLauncher.launch(new Intent(wKResetLoginPwdComposeActivity, ChooseAreaCodeComposeActivity.class));
                break;
            }
            case 1:
                // Kind 1 and every other kind besides 0 do the same thing, clearing the message by
                // setting it to null.
                this.activity.setErrorMessage(null);
                break;
            default:
                this.activity.setErrorMessage(null);
                break;
        }
        return kotlin.r_2.a;
    }
}

/*
 * Acts for the web login confirmation activity. Kind 1 submits the activity's auth code through
 * LoginApi.INSTANCE, while kind 0 or any other kind closes the activity.
 */
package com.cyrovio.login.ui;

import login.api.LoginApi;
import login.api.LoginApiService;

import kotlin.jvm.functions.Function0;

public final class WKWebLoginConfirmAction implements Function0 {
    public final int kind;
    public final WKWebLoginConfirmComposeActivity activity;

    public WKWebLoginConfirmAction(WKWebLoginConfirmComposeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                LoginApiService service = LoginApi.INSTANCE;
                WKWebLoginConfirmComposeActivity activity = this.activity;
                // authCode is read when the action runs, not when it is built. The result goes to
                // a LoginResultCallback of kind 3 bound to the same activity.
                service.submitAuthCode(activity.authCode, new LoginResultCallback(activity, 3));
                break;
            default:
                this.activity.finish();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Click actions for the security screens, where caseIndex picks what invoke does with target.
 * Indexes 0 to 6 treat target as a Context and open a screen: the user agreement page in
 * WKWebViewActivity, the lock screen password entry, or the device management, black list, account
 * destruction and chat password activities. Any other index treats target as a MutableIntState and
 * sends the destroySmsAccount request, whose result reaches a ToastResultCallback that increments
 * that counter on success.
 */
package com.cyrovio.security.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.compose.runtime.MutableIntState;

import com.cyrovio.base.act.WKWebViewActivity;
import com.cyrovio.base.base.WKBaseModel;
import com.cyrovio.base.config.AppConfig;
import com.cyrovio.security.ui.device.DeviceManageComposeActivity;

import account.presenter.AccountModel;
import api.ForwardingCallback;
import api.UserApi;

public final class SecurityNavAction implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;

    /**
     * A Context for indexes 0 to 6 and a MutableIntState otherwise; a mismatch makes the cast in
     * invoke throw.
     */
    public final Object target;

    public SecurityNavAction(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                Context context = (Context) this.target;
                // The page address is AppConfig.webBaseUrl with "user_agreement.html" appended,
                // passed under the "url" extra.
                context.startActivity(new Intent(context, WKWebViewActivity.class).putExtra("url", AppConfig.webBaseUrl + "user_agreement.html"));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) this.target;
                int stable = InputLockScreenPwdComposeActivity.$stable;
                // Always passes true, whereas case 5 derives the flag from the saved lock
                // password.
                SecurityScreens.launchLockScreenPwd(context, true);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Context context = (Context) this.target;
                int stable = DeviceManageComposeActivity.$stable;
                Intent createIntent = com.google.protobuf.f0_2.l(context, "context", context, DeviceManageComposeActivity.class);
                // Starting an activity from a Context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, the value 268435456 added here; an Activity context
                // starts it without the flag.
                if (!(context instanceof Activity)) {
                    createIntent.addFlags(268435456);
                }
                context.startActivity(createIntent);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Context context = (Context) this.target;
                int stable = BlackListComposeActivity.$stable;
                Intent createIntent = com.google.protobuf.f0_2.l(context, "context", context, BlackListComposeActivity.class);
                if (!(context instanceof Activity)) {
                    createIntent.addFlags(268435456);
                }
                context.startActivity(createIntent);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Context context = (Context) this.target;
                int stable = DestroyAccountComposeActivity.$stable;
                Intent createIntent = com.google.protobuf.f0_2.l(context, "context", context, DestroyAccountComposeActivity.class);
                if (!(context instanceof Activity)) {
                    createIntent.addFlags(268435456);
                }
                context.startActivity(createIntent);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Context context = (Context) this.target;
                int stable = InputLockScreenPwdComposeActivity.$stable;
                // Passes true when the saved lock_screen_pwd is null or empty, and false once a
                // password is saved.
                SecurityScreens.launchLockScreenPwd(context, TextUtils.isEmpty(AppConfig.getUserInfo().lock_screen_pwd));
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Context context = (Context) this.target;
                int stable = ChatPwdComposeActivity.$stable;
                Intent createIntent = com.google.protobuf.f0_2.l(context, "context", context, ChatPwdComposeActivity.class);
                if (!(context instanceof Activity)) {
                    createIntent.addFlags(268435456);
                }
                context.startActivity(createIntent);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                MutableIntState counterState = (MutableIntState) this.target;
                WKBaseModel accountModel = new AccountModel();
                // The callback's default branch increments counterState when the response code is
                // 200 and shows the server message otherwise; caseIndex 2 selects that branch.
                ToastResultCallback toastResultCallback = new ToastResultCallback(counterState, 2);
                // The request is built from a new UserApi service and handed to
                // AccountModel.request, with the callback wrapped in a ForwardingCallback.
                accountModel.request(WKBaseModel.createService(UserApi.class).destroySmsAccount(), new ForwardingCallback(toastResultCallback));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

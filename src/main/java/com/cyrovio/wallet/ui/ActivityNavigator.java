/*
 * Starts another screen from the wallet settings activity when invoked. Kind 0 opens the payment
 * password change screen. Any other kind opens the service selection screen with service_type set
 * to forget_password.
 */
package com.cyrovio.wallet.ui;

import android.content.Intent;

import kotlin.Unit;

public final class ActivityNavigator implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final WalletSettingComposeActivity activity;

    public ActivityNavigator(WalletSettingComposeActivity walletSettingComposeActivity, int i) {
        this.kind = i;
        this.activity = walletSettingComposeActivity;
    }

    @Override
    public final Object invoke() {
        int i = WalletSettingComposeActivity.stabilityParameters;
        int i2 = this.kind;
        Unit unit = Unit.INSTANCE;
        WalletSettingComposeActivity activity = this.activity;
        switch (i2) {
            case 0:
                // The held activity serves as both the Intent's Context and the caller of
                // startActivity. The method returns Unit right after the request, without waiting
                // for the new screen.
                activity.startActivity(new Intent(activity, ChangePaymentPasswordComposeActivity.class));
                return unit;
            default:
                activity.startActivity(new Intent(activity, SelectServiceComposeActivity.class).putExtra("service_type", "forget_password"));
                return unit;
        }
    }
}

/*
 * Opens a record history screen from the service selection activity when invoked. Kind 0 starts
 * the recharge record activity and any other kind starts the withdraw record activity, each
 * through an explicit Intent with no extras.
 */
package com.cyrovio.wallet.ui;

import android.content.Intent;

import kotlin.Unit;

public final class RecordNavigator implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final SelectServiceComposeActivity activity;

    public RecordNavigator(SelectServiceComposeActivity selectServiceComposeActivity, int i) {
        this.kind = i;
        this.activity = selectServiceComposeActivity;
    }

    @Override
    public final Object invoke() {
        int i = SelectServiceComposeActivity.initialIndex;
        int i2 = this.kind;
        Unit unit = Unit.INSTANCE;
        SelectServiceComposeActivity activity = this.activity;
        switch (i2) {
            case 0:
                // Returns Unit right after startActivity; the new screen is not awaited.
                activity.startActivity(new Intent(activity, RechargeRecordComposeActivity.class));
                return unit;
            default:
                activity.startActivity(new Intent(activity, WithdrawRecordComposeActivity.class));
                return unit;
        }
    }
}

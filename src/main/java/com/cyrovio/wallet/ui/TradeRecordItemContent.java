/*
 * Composable content lambda that shows one trade record with a click action. Kind 0 draws the list
 * item through TradeUiHelpers, and any other kind draws the detail screen from WalletScreens.
 */
package com.cyrovio.wallet.ui;

import androidx.compose.runtime.Composer;

import com.cyrovio.wallet.entity.TradeRecord;

import kotlin.Unit;

public final class TradeRecordItemContent implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final TradeRecord record;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * The third int is not stored, and kind comes from the last argument. The same record and
     * action feed both branches.
     */
    public TradeRecordItemContent(TradeRecord tradeRecord, kotlin.jvm.functions.Function0 actionLambda, int i, int i2) {
        this.kind = i2;
        this.record = tradeRecord;
        this.onClick = actionLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int $changed;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The incoming integer is read and dropped, and c_2.b0(1) is passed in its place.
                $changed = androidx.compose.runtime.c_2.b0(1);
                TradeUiHelpers.TradeRecordItem(this.record, this.onClick, composer, $changed);
                break;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                $changed = androidx.compose.runtime.c_2.b0(1);
                WalletScreens.TradeDetailScreen(this.record, this.onClick, composer2, $changed);
                break;
        }
        return unit;
    }
}

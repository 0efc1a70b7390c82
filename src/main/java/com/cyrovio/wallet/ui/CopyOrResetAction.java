package com.cyrovio.wallet.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import app.AppContextHolder;

import com.cyrovio.droid.R;
import com.cyrovio.wallet.entity.CurrencyItem;
import com.cyrovio.wallet.entity.TradeRecord;

import kotlin.Unit;

/**
 * The fields are cast per kind. Kind 0 expects g_2, TradeRecord and Context; other kinds expect
 * CurrencyItem, MutableState and MutableState. kind is the second constructor argument.
 */
public final class CopyOrResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;

    public CopyOrResetAction(Object p0, int i, Object p2, Object p3) {
        this.kind = i;
        this.first = p0;
        this.second = p2;
        this.third = p3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Copy the record id to the clipboard and confirm with a toast near the top.
                ((androidx.compose.ui.platform.g_2) this.first).c(new androidx.compose.ui.text.g_2(6, ((TradeRecord) this.second).getId(), null));
                String string = ((Context) this.third).getString(R.string.copied);
                Toast toast = Toast.makeText(AppContextHolder.INSTANCE.getContext(), string, 0);
                // 48 is Gravity.TOP and 400 is the y offset. The text comes from the given
                // Context, but the toast is built on the app context.
                toast.setGravity(48, 0, 400);
                toast.show();
                break;
            default:
                CurrencyItem selectedCurrency = (CurrencyItem) this.first;
                MutableState currencyItem = (MutableState) this.second;
                MutableState currencyItemState = (MutableState) this.third;
                currencyItem.setValue(selectedCurrency);
                currencyItemState.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}

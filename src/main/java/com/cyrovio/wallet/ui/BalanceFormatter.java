/*
 * Fills the amount text state with the full balance when invoked, after two checks: a currency
 * must be selected and the balance must be above zero. If a check fails, a toast is shown and the
 * amount is left unchanged.
 */
package com.cyrovio.wallet.ui;

import androidx.compose.runtime.MutableState;

import com.cyrovio.wallet.entity.CurrencyItem;

import java.util.Arrays;

import kotlin.Unit;

public final class BalanceFormatter implements kotlin.jvm.functions.Function0 {
    public final double balance;
    public final MutableState selectedCurrency;
    public final MutableState amountText;

    public BalanceFormatter(double balance, MutableState selectedCurrency, MutableState amountText) {
        this.balance = balance;
        this.selectedCurrency = selectedCurrency;
        this.amountText = amountText;
    }

    @Override
    public final Object invoke() {
        if (((CurrencyItem) this.selectedCurrency.getValue()) == null) {
            WalletScreens.showToast("请先选择货币");
        } else if (this.balance <= 0.0d) {
            WalletScreens.showToast("当前余额为0");
        } else {
            // The value is formatted with two decimals in the default locale, so a balance of 7.5
            // becomes 7.50, or 7,50 in locales that use a comma.
            amountText.setValue(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.balance)}, 1)));
        }
        return Unit.INSTANCE;
    }
}

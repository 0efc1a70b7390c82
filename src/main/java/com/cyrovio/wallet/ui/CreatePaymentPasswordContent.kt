/*
 * Renders the create-payment-password screen as a centered column: a title, a step hint and a PIN
 * input. The caller owns the error-hint, password and retry states. They are read here for display
 * and handed to createPaymentPasswordLambda, which builds the handler the PIN input calls on
 * completion.
 */
package com.cyrovio.wallet.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import design.AppColors
import design.Dimens
import theme.WalletUiState

/**
 * 创建支付密码内容（输入密码 → 确认密码）
 */
@Composable
fun CreatePaymentPasswordContent(
    title: String,
    uiState: WalletUiState,
    context: Context,
    onComplete: () -> Unit,
    errorHintState: MutableIntState,
    passwordState: MutableState<String>,
    retryCountState: MutableIntState,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(Dimens.pagePadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(Dimens.sectionGap))

        Text(
            text = title,
            color = uiState.primaryTextColor,
            fontSize = AppColors.titleTextSize
        )

        Spacer(Modifier.height(Dimens.itemGap))

        // errorHintState works as a step marker here: 0 shows the first-entry prompt, and any
        // other value shows the confirm prompt.
        Text(
            text = if (errorHintState.intValue == 0) "请输入 6 位数字支付密码" else "请再次输入以确认",
            color = uiState.secondaryTextColor,
            fontSize = AppColors.bodyTextSize
        )

        Spacer(Modifier.height(Dimens.sectionGap))

        // 仅在 context 或 onComplete 变化时重新创建输入完成回调
        val onPinComplete = remember(context, onComplete) {
            // The states are passed as state objects rather than their values, so the remembered
            // handler still sees current values even though it is not rebuilt when they change.
            createPaymentPasswordLambda(
                errorHintState,
                passwordState,
                retryCountState,
                context,
                onComplete
            )
        }

        // retryCount is read from state on every recomposition, so a callback that increments the
        // counter hands a new value to the PIN input.
        BetPanelComponents.PinInput(
            onComplete = onPinComplete,
            modifier = Modifier.fillMaxWidth(),
            retryCount = retryCountState.intValue
        )
    }
}

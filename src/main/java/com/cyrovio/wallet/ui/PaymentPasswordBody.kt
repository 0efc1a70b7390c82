/*
 * Lays out a centered title, subtitle and PIN entry for a payment password, and writes each
 * entered PIN into state that the caller owns. The step state picks where the PIN goes: at 0 it
 * goes to password, otherwise to confirmPassword. After any entry step is set to 1, so the first
 * entry fills password and every later entry fills confirmPassword. Each completed entry also
 * raises attempts by one, which is fed back to the PIN input, and then calls onDone.
 */
package com.cyrovio.wallet.ui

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cyrovio.base.ui.components.l8.BetPanelComponents

import app.theme.ThemeColors
import tokens.AppColors
import tokens.Dimens

/**
 * 支付密码输入内容
 */
class PaymentPasswordBody(
    private val title: String,
    private val colors: ThemeColors,
    private val subtitle: String,
    private val onDone: () -> Unit,
    private val step: MutableIntState,
    private val password: MutableState<String>,
    private val attempts: MutableIntState,
    private val confirmPassword: MutableState<String>
) {

    /**
     * Reads step and attempts from the MutableState holders passed in, so the caller keeps the
     * values and a change to attempts recomposes this body with the new count.
     */
    @Composable
    operator fun invoke() {
        // Fills the screen inside the shared screen padding and centers every child horizontally.
        Column(
            modifier = Modifier.fillMaxSize().padding(Dimens.screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

            // 标题
            Text(
                text = title,
                color = colors.textPrimary,
                fontSize = AppColors.large
            )
            
            Spacer(modifier = Modifier.height(Dimens.itemSpacing))
            
            // 子标题
            Text(
                text = subtitle,
                color = colors.textTertiary,
                fontSize = AppColors.small
            )
            
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
            
            // 使用 L8 PinInput 组件
            BetPanelComponents.PinInput(
                onPasswordComplete = { input ->
                    if (step.intValue == 0) {
                        password.value = input
                    } else {
                        // Reached whenever step is not 0; because the callback below forces step
                        // to 1, every entry after the first lands here and overwrites the previous
                        // confirmation.
                        confirmPassword.value = input
                    }
                    attempts.intValue = attempts.intValue + 1
                    step.intValue = 1
                    onDone()
                },
                modifier = Modifier.fillMaxWidth(),
                currentAttempts = attempts.intValue
            )
        }
    }
}

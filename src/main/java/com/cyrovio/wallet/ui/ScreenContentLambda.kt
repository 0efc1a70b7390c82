package com.cyrovio.wallet.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import colors.AppColors
import androidx.compose.ui.unit.dp
import design.DimensValues

/**
 * Card body of the withdraw form, in compiled form (composer, changed); [kind] picks the body.
 * Kind 4 is the receiving-account input ("收款账户") bound to [state], as the withdraw screen asks
 * for it under the amount.
 */
class ScreenContentLambda(
    private val colors: AppColors,
    private val state: MutableState<String>,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = com.cyrovio.base.ui.components.l8.renderIn(composer) {
        when (kind) {
            else -> OutlinedTextField(
                value = state.value,
                onValueChange = { state.value = it },
                modifier = Modifier.fillMaxWidth().padding(DimensValues.contentPadding.dp),
                placeholder = { Text("收款账户", color = colors.textHint) },
                singleLine = true,
            )
        }
    }
}

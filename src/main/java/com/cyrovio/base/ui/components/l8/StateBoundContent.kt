package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.cyrovio.wallet.ui.transfer.quickAmounts

/**
 * Content bound to one text state of the transfer page (TransferConfirmContent), in compiled form
 * (argument, composer, changed), by [case]:
 * - 5: the amount field's decoration: "请输入金额" while [state] is empty, then the field;
 * - 6: the quick amounts (a flow row's content): a tap puts that amount into [state];
 * - 7: the remark field's decoration: "添加备注（选填）" while [state] is empty, then the field.
 */
class StateBoundContent(
    private val colors: ThemeColors,
    private val state: MutableState<String>,
    private val case: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(argument: Any?, composer: Composer, changed: Int) = renderIn(composer) {
        when (case) {
            5 -> Decorated("请输入金额", argument)
            6 -> for (amount in quickAmounts) {
                Text(
                    amount.toString(),
                    color = colors.textPrimary,
                    modifier = Modifier
                        .background(colors.surfaceVariant, RoundedCornerShape(8.dp))
                        .clickable { state.value = amount.toString() }
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                )
            }
            7 -> Decorated("添加备注（选填）", argument)
            else -> throw IllegalArgumentException("StateBoundContent: no case $case")
        }
    }

    @androidx.compose.runtime.Composable
    private fun Decorated(hint: String, innerTextField: Any?) {
        Box(contentAlignment = Alignment.CenterStart) {
            if (state.value.isEmpty()) Text(hint, color = colors.textHint)
            Slot(innerTextField)
        }
    }
}

/*
 * Renders a scrollable form for sending a red packet, with all of its state held in MutableState
 * holders that the caller supplies. Reading those holders inside invoke ties this UI to
 * recomposition, and every edit writes straight back into them. The type picker, currency picker
 * and confirmation step are requested by setting boolean flags rather than drawn here. The layout
 * runs from a type and currency card (plus a balance row once a wallet is chosen), through a
 * member-count hint and the count, amount and greeting inputs, to a send button that checks the
 * inputs before raising showConfirm.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import app.dimens.CornerRadius
import app.dimens.Dimens
import app.dimens.TextSizes
import app.theme.ThemeColors
import com.bumptech.glide.d_2
import com.cyrovio.wallet.entity.WalletInfo

/**
 * The caller owns every holder passed in; this class reads and writes them but never resets them,
 * so clearing the form after sending is left to whoever created the state.
 */
class RedPacketSendContent(
    private val colors: ThemeColors,
    private val memberCount: Int,
    private val selectedWallet: MutableState<WalletInfo?>,
    private val wallets: List<WalletInfo>,
    private val redPacketType: MutableState<Int>,
    private val showTypePicker: MutableState<Boolean>,
    private val showCurrencyPicker: MutableState<Boolean>,
    private val countText: MutableState<String>,
    private val amountText: MutableState<String>,
    private val greetingText: MutableState<String>,
    private val showConfirm: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.contentPadding),
            horizontalAlignment = Alignment.Start,
        ) {
            // ── 红包类型 ────────────────────────────────────────
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(CornerRadius.card))
                    .background(colors.cardBackground)
                    .padding(horizontal = Dimens.contentPadding),
            ) {
                // Any value other than 1 (such as 0 or 2) falls back to the normal-packet label.
                val typeText = if (redPacketType.value == 1) "拼手气红包" else "普通红包"
                // Tapping only sets showTypePicker; the picker appears wherever that flag is
                // observed.
                d_2.c("红包类型", typeText, { showTypePicker.value = true })

                d_2.a(colors.divider)

                // If the returned label is empty, the prompt text is shown instead.
                var currencyLabel = d_2.e(selectedWallet.value)
                if (currencyLabel.isEmpty()) {
                    currencyLabel = "选择货币"
                }
                d_2.c("货币", currencyLabel, {
                    // With no wallets, the tap does nothing, so an empty currency picker is never
                    // requested.
                    if (wallets.isNotEmpty()) {
                        showCurrencyPicker.value = true
                    }
                })

                // Copied to a local so the null check smart-casts; MutableState.value is a
                // property and cannot be smart-cast directly.
                val wallet = selectedWallet.value
                if (wallet != null) {
                    d_2.a(colors.divider)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = Dimens.itemPadding),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            "余额",
                            modifier = Modifier.weight(1f),
                            color = colors.textSecondary,
                            fontSize = TextSizes.body,
                        )
                        // The balance is printed exactly as stored, followed by the same currency
                        // label used in the row above.
                        Text(
                            "${wallet.balance} ${d_2.e(wallet)}",
                            color = colors.textPrimary,
                            fontSize = TextSizes.body,
                        )
                    }
                }
            }

            // ── 群人数提示 ──────────────────────────────────────
            if (memberCount > 0) {
                // Hidden when memberCount is 0 or negative, which the send button also treats as
                // an unknown group size.
                Text(
                    "本群共 $memberCount 人",
                    modifier = Modifier.padding(start = Dimens.hintPadding),
                    color = colors.textHint,
                    fontSize = TextSizes.caption,
                )
            }

            // ── 其余字段 ──────────────────────────────────────────
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(CornerRadius.card))
                    .background(colors.cardBackground)
                    .padding(horizontal = Dimens.contentPadding),
            ) {
                // The inputs keep raw text; nothing is parsed until the send button is tapped, so
                // a number keyboard does not guarantee numeric content.
                d_2.b("红包个数", countText.value, "填写个数", KeyboardType.Number, { countText.value = it })

                d_2.a(colors.divider)

                d_2.b("总金额", amountText.value, "填写金额", KeyboardType.Decimal, { amountText.value = it })

                d_2.a(colors.divider)

                d_2.b("祝福语", greetingText.value, "恭喜发财，大吉大利", KeyboardType.Text, { greetingText.value = it })
            }

            // Adds space beyond the column's spacedBy gap before the button.
            Spacer(modifier = Modifier.height(Dimens.sectionGap))

            // ── 塞钱进红包按钮 ──────────────────────────────────
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(CornerRadius.button))
                    .background(colors.buttonBackground)
                    .clickable(onClick = {
                        val count = countText.value.toIntOrNull() ?: 0
                        // The packet count may not exceed the group size when one is known.
                        if (selectedWallet.value != null &&
                            count > 0 &&
                            (memberCount <= 0 || count <= memberCount) &&
                            amountText.value.isNotBlank()
                        ) {
                            // Reached only with a wallet selected, a positive whole count and a
                            // non-blank amount. Examples: memberCount 10 with count "12" is
                            // rejected, while memberCount 0 with count "12" passes. An empty
                            // count, or one such as "abc", parses to 0 and is rejected. The amount
                            // is checked for blankness only and is not parsed here.
                            showConfirm.value = true
                        }
                    })
                    .padding(vertical = Dimens.contentPadding),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "塞钱进红包",
                    color = colors.onButton,
                    fontSize = TextSizes.body,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

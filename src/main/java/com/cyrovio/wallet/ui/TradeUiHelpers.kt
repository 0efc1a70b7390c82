/*
 * Builds the trade detail screen and its label–value rows. TradeDetailScreen puts a scrolling
 * column inside the BetPanelComponents top bar. The column holds a round direction badge, the
 * signed amount and the status, then InfoRow entries for type, order number, balances, fee, chain
 * data, remarks and time. A row for an optional value appears only when that value is positive or
 * not blank, and its spacer comes with it, so a missing field leaves no gap. Copyable rows put
 * their value on the clipboard and show a toast. localizeTradeType turns known type codes into
 * string resources.
 */
package com.cyrovio.wallet.ui

import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.droid.R
import com.cyrovio.wallet.entity.TradeRecord

import app.theme.AppTheme
import tokens.AppColors
import tokens.AppSizes
import tokens.Borders
import tokens.Dimens

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds the composables for trade screens; TradeRecordItem renders the package-level
 * TradeRecordItem through renderIn with the composer it is given.
 */
object TradeUiHelpers {
    /** A trade record row (TradeRecordItem) in compiled form, as the Java content lambdas call it. */
    @JvmStatic
    fun TradeRecordItem(record: TradeRecord, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) { com.cyrovio.wallet.ui.TradeRecordItem(record, onClick) }

    val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Draws one row: the label at the start, the value in all remaining width aligned to the end,
     * then an optional icon, with a divider under every row. The icon appears only when icon is
     * not null. When onIconClick is null the icon is still clickable but does nothing. Its
     * contentDescription is always copy, whatever icon is passed.
     */
    @Composable
    fun InfoRow(
        label: String,
        value: String,
        icon: ImageVector? = null,
        onIconClick: (() -> Unit)? = null
    ) {
        val colors = AppTheme.colors

        Column {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.rowSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    color = colors.textSecondary,
                    fontSize = AppColors.medium
                )

                // Keeps the label and value apart even when the value fills its space.
                Spacer(modifier = Modifier.width(Dimens.rowSpacing))

                // weight(1f) gives the value only the width left over after the label and icon are
                // measured, so a long value wraps here instead of pushing them out.
                Text(
                    text = value,
                    color = colors.textPrimary,
                    fontSize = AppColors.medium,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End
                )

                icon?.let {
                    Spacer(modifier = Modifier.width(Dimens.itemSpacing))
                    Icon(
                        imageVector = it,
                        contentDescription = "copy",
                        modifier = Modifier
                            .width(AppSizes.icon)
                            .clickable { onIconClick?.invoke() },
                        tint = colors.textTertiary
                    )
                }
            }

            HorizontalDivider(thickness = Borders.divider, color = colors.divider)
        }
    }

    /**
     * Reads context, theme colors and clipboard once per composition and shares them with every
     * row's copy action; onBack goes to the top bar.
     */
    @Composable
    fun TradeDetailScreen(record: TradeRecord, onBack: () -> Unit) {
        val context = LocalContext.current
        val colors = AppTheme.colors
        val clipboardManager = LocalClipboardManager.current
        // Only the exact string In counts as income and picks the income colors and forward arrow;
        // any other flowType counts as expense.
        val isIncome = record.flowType == "In"
        val extendedProps = record.extendedProperties

        // The top bar gives the back action, and everything below it is in the content lambda,
        // which scrolls so long addresses and hashes stay reachable.
        BetPanelComponents.betTopBar(
            title = context.getString(R.string.trade_detail_title),
            onBack = onBack,
            containerColor = colors.background,
            content = {
                val scrollState = rememberScrollState()
                
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(Dimens.screenPadding)
                ) {
                    Spacer(modifier = Modifier.height(Dimens.screenPadding))

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier
                                .size(AppSizes.badge)
                                .background(
                                    color = if (isIncome) colors.incomeBackground else colors.expenseBackground,
                                    shape = CircleShape
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // Forward arrow for income, back arrow for expense, at a fixed 24dp
                            // inside the badge.
                            Icon(
                                imageVector = if (isIncome) Icons.Default.ArrowForward else Icons.Default.ArrowBack,
                                contentDescription = null,
                                tint = if (isIncome) colors.income else colors.expense,
                                modifier = Modifier.size(24.dp)
                            )
                        }

                        Spacer(modifier = Modifier.height(Dimens.rowSpacing))

                        val amountFloat = record.displayAmountFloat
                        // A plus sign is added only when the amount is above zero, and the number
                        // shown is the absolute value at eight decimals. So -1.5 shows as
                        // 1.50000000 and 2 shows as +2.00000000, each followed by a space and
                        // currencyName; zero gets no sign. The decimal mark follows the default
                        // locale.
                        val amountDisplay = "${if (amountFloat > 0) "+" else ""}${"%.8f".format(kotlin.math.abs(amountFloat))} ${record.currencyName}"
                        
                        Text(
                            text = amountDisplay,
                            style = MaterialTheme.typography.displaySmall,
                            fontWeight = FontWeight.Bold,
                            color = if (isIncome) colors.income else colors.expense
                        )

                        Spacer(modifier = Modifier.height(Dimens.itemSpacing))

                        // Only the exact status Complete uses the primary text color; every other
                        // status uses the dimmer secondary color.
                        val statusColor = if (record.status == "Complete") {
                            colors.textPrimary
                        } else {
                            colors.textSecondary
                        }
                        Text(
                            text = record.status,
                            color = statusColor,
                            fontSize = AppColors.small
                        )
                    }

                    Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

                    // Builds the order number on each call: id followed by only the digits of
                    // createTime. For example, id 7 with time 12:34:56 gives 7123456. The row and
                    // its copy action both call this, so what is copied matches what is shown.
                    val generateOrderNo = { "${record.id}${record.createTime.replace(Regex("[^0-9]"), "")}" }

                    InfoRow(context.getString(R.string.trade_type), localizeTradeType(record.transactionType))

                    Spacer(modifier = Modifier.height(Dimens.itemSpacing))

                    // The copy icon puts that same order number on the clipboard and shows a short
                    // copy_success toast.
                    InfoRow(label = context.getString(R.string.trade_order_no), value = generateOrderNo(),
                        icon = Icons.Default.ContentCopy, onIconClick = {
                            clipboardManager.setText(AnnotatedString(generateOrderNo()))
                            Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
                        })

                    Spacer(modifier = Modifier.height(Dimens.itemSpacing))

                    // Balances and fee appear only when above zero, so a zero or negative value
                    // hides the row and its spacer.
                    if (record.balanceBefore > 0) {
                        InfoRow(context.getString(R.string.trade_initial_balance), "%.8f".format(record.balanceBefore))
                        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                    }

                    if (record.balanceAfter > 0) {
                        InfoRow(context.getString(R.string.trade_balance_after_change), "%.8f".format(record.balanceAfter))
                        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                    }

                    if (record.fee > 0) {
                        InfoRow(context.getString(R.string.trade_fee), "%.8f".format(record.fee))
                        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                    }

                    // Chain fields appear only when extendedProperties is present. Each text field
                    // must be non-blank, and the block count must be above zero.
                    extendedProps?.let { props ->
                        if (props.blockHash.isNotBlank()) {
                            // This row shows blockHash under the trade_tx_id label, and the next
                            // row shows txHash under trade_tx_hash.
                            InfoRow(context.getString(R.string.trade_tx_id), props.blockHash,
                                icon = Icons.Default.ContentCopy, onIconClick = {
                                    clipboardManager.setText(AnnotatedString(props.blockHash))
                                    Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
                                })
                            Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                        }

                        if (props.txHash.isNotBlank()) {
                            InfoRow(context.getString(R.string.trade_tx_hash), props.txHash,
                                icon = Icons.Default.ContentCopy, onIconClick = {
                                    clipboardManager.setText(AnnotatedString(props.txHash))
                                    Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
                                })
                            Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                        }

                        if (props.confirmBlocks > 0) {
                            InfoRow(context.getString(R.string.trade_confirmed_blocks), "${props.confirmBlocks}")
                            Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                        }

                        if (props.senderAddr.isNotBlank()) {
                            InfoRow(context.getString(R.string.trade_send_address), props.senderAddr,
                                icon = Icons.Default.ContentCopy, onIconClick = {
                                    clipboardManager.setText(AnnotatedString(props.senderAddr))
                                    Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
                                })
                            Spacer(modifier = Modifier.height(Dimens.itemSpacing))

                            // 发送者昵称
                            if (!props.senderNickName.isNullOrEmpty()) {
                                // The nickname row sits inside the address check, so it appears
                                // only when the sender address does. The !! is covered by the
                                // isNullOrEmpty check just above.
                                InfoRow(context.getString(R.string.trade_send_user_name), props.senderNickName!!)
                                Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                            }
                        }

                        if (props.receiverAddr.isNotBlank()) {
                            InfoRow(context.getString(R.string.trade_receiver_address), props.receiverAddr,
                                icon = Icons.Default.ContentCopy, onIconClick = {
                                    clipboardManager.setText(AnnotatedString(props.receiverAddr))
                                    Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
                                })
                            Spacer(modifier = Modifier.height(Dimens.itemSpacing))

                            // 接收者昵称
                            if (!props.receiverNickName.isNullOrEmpty()) {
                                // Same rule as for the sender: the receiver nickname shows only
                                // when receiverAddr is not blank.
                                InfoRow(context.getString(R.string.trade_receiver_user_name), props.receiverNickName!!)
                                Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                            }
                        }
                    }

                    if (record.remarks.isNotBlank()) {
                        InfoRow(context.getString(R.string.trade_tx_remark), record.remarks)
                        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                    }

                    // createTime is shown exactly as stored; no formatting is applied.
                    InfoRow(context.getString(R.string.trade_tx_time), record.createTime)

                    Spacer(modifier = Modifier.height(Dimens.screenPadding))

                    Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                }
            }
        )
    }

    /**
     * 将交易类型代码转换为本地化文字
     */
    @Composable
    fun localizeTradeType(type: String): String {
        // Reads LocalContext, so it can only be called from inside a composition.
        val context = LocalContext.current
        // A known code maps to a resource id, and an unknown code gives null, so the elvis at the
        // end returns the code itself. Two codes share the unfreeze resource.
        return when(type) {
            "冻结" -> R.string.trade_type_freeze
            "解冻" -> R.string.trade_type_unfreeze
            "转账" -> R.string.trade_type_transfer
            "转账手续费" -> R.string.trade_type_transfer_fee
            "充值" -> R.string.trade_type_recharge
            "提现" -> R.string.trade_type_withdraw
            "提现手续费" -> R.string.trade_type_withdraw_fee
            "退款" -> R.string.trade_type_refund
            "赔冻" -> R.string.trade_type_unfreeze // 赔冻和解冻是相同的
            "其他" -> R.string.trade_type_other
            else -> null
        }?.let { context.getString(it) } ?: type
    }
}

package com.cyrovio.wallet.ui

import android.view.Gravity
import android.widget.Toast
import app.AppContextHolder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

/**
 * The wallet's toast under the name its click handlers call (WalletScreens.showToast): a short
 * toast near the top of the screen, 400 px down, on the application context, as the top-level
 * showToast of WalletScreens.kt shows it.
 */
object WalletScreens {
    /**
     * A tappable row: [icon] then [label], in compiled form (flags first, then the composer), as
     * the wallet pages list their actions.
     */
    @JvmStatic
    fun IconActionRow(
        changed: Int,
        composer: androidx.compose.runtime.Composer,
        modifier: androidx.compose.ui.Modifier,
        icon: androidx.compose.ui.graphics.vector.ImageVector,
        label: String,
        onClick: () -> Unit
    ) = com.cyrovio.base.ui.components.l8.renderIn(composer) {
        androidx.compose.foundation.layout.Row(
            modifier.clickable(onClick = onClick).padding(vertical = 12.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            androidx.compose.material3.Icon(icon, contentDescription = null)
            androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.width(12.dp))
            androidx.compose.material3.Text(label)
        }
    }

    /**
     * The rounded card (RoundedCard of WalletScreens.kt) in compiled form: (content, composer,
     * changed), content being a compiled (Composer, Int) lambda.
     */
    @JvmStatic
    fun RoundedCard(content: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) {
            com.cyrovio.wallet.ui.RoundedCard { com.cyrovio.base.ui.components.l8.Slot(content) }
        }

    // The wallet's screens in compiled form, as the content lambdas call them: the arguments, then
    // the composer and the change flags (and the defaults mask), each drawn by its readable screen.

    /** The balance card (WalletBalanceCard): the wallets, then the transfer, recharge and withdraw actions. */
    @JvmStatic
    fun WalletDetailScreen(
        wallets: List<*>?, onTransfer: Function0<*>?, onRecharge: Function0<*>?, onWithdraw: Function0<*>?,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) = com.cyrovio.base.ui.components.l8.renderIn(composer) {
        WalletBalanceCard(
            wallets.orEmpty().filterIsInstance<com.cyrovio.wallet.entity.WalletInfo>(),
            { onTransfer?.invoke() }, { onRecharge?.invoke() }, { onWithdraw?.invoke() }
        )
    }

    /** A label and its value (InfoRow); [valueColor] a Color, its packed value or null for the default. */
    @JvmStatic
    fun InfoRow(
        label: String, value: String, valueColor: Any?, bold: Boolean,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
    ) = com.cyrovio.base.ui.components.l8.renderIn(composer) {
        val color = com.cyrovio.base.ui.components.l8.asColor(valueColor)
        com.cyrovio.wallet.ui.InfoRow(label, value, color.takeIf { it != androidx.compose.ui.graphics.Color.Unspecified }, bold)
    }

    /** As [InfoRow], under the name the detail rows use. */
    @JvmStatic
    fun LabelValueRow(
        label: String, value: String, valueColor: Any?, bold: Boolean,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
    ) = InfoRow(label, value, valueColor, bold, composer, changed, defaults)

    /** A settings row: [label], tapping runs [onClick]. */
    @JvmStatic
    fun SettingItem(label: String, onClick: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) { ActionRow(label) { onClick?.invoke() } }

    /** The wallet settings body (WalletSettingsLambda kind 0) with its back, change and forget actions. */
    @JvmStatic
    fun WalletSettings(
        header: Function0<*>?, changePassword: Function0<*>?, forgetPassword: Function0<*>?,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) {
        WalletSettingsLambda(header, changePassword, forgetPassword).invoke(composer, changed)
    }

    /** A customer-service row (ServiceItem). */
    @JvmStatic
    fun ServiceItem(
        info: com.cyrovio.wallet.entity.ServiceInfo, logoSize: Int, onClick: () -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) = com.cyrovio.base.ui.components.l8.renderIn(composer) { com.cyrovio.wallet.ui.ServiceItem(info, logoSize, onClick) }

    /** The wallet home (WalletHomeScreen), its thirteen arguments in order. */
    @JvmStatic
    fun WalletHomeScaffold(
        selectedTab: Int, onTabChange: (Int) -> Unit, wallets: List<com.cyrovio.wallet.entity.WalletInfo>,
        isWalletLoading: Boolean, records: List<com.cyrovio.wallet.entity.TradeRecord>, isRecordLoading: Boolean,
        onBack: () -> Unit, onMoreClick: () -> Unit, onTransfer: () -> Unit, onRecharge: () -> Unit,
        onWithdraw: () -> Unit, onRecordClick: (com.cyrovio.wallet.entity.TradeRecord) -> Unit, onLoadMore: () -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) = com.cyrovio.base.ui.components.l8.renderIn(composer) {
        WalletHomeScreen(
            selectedTab, onTabChange, wallets, isWalletLoading, records, isRecordLoading, onBack, onMoreClick,
            onTransfer, onRecharge, onWithdraw, onRecordClick, onLoadMore
        )
    }

    /** The wallets tab (WalletOverviewContent): the wallets, loading, then transfer, recharge and withdraw. */
    @JvmStatic
    fun WalletContent(
        wallets: List<com.cyrovio.wallet.entity.WalletInfo>, isLoading: Boolean,
        onTransfer: () -> Unit, onRecharge: () -> Unit, onWithdraw: () -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) = com.cyrovio.base.ui.components.l8.renderIn(composer) {
        WalletOverviewContent(wallets, isLoading, onTransfer, onRecharge, onWithdraw)
    }

    /** The withdraw record page (WithdrawRecordScreen). */
    @JvmStatic
    fun WithdrawRecordScreen(
        records: List<com.cyrovio.wallet.entity.WithdrawRecord>, isLoading: Boolean, onBack: () -> Unit,
        onLoadMore: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int
    ) = com.cyrovio.base.ui.components.l8.renderIn(composer) {
        com.cyrovio.wallet.ui.WithdrawRecordScreen(records, isLoading, onBack, onLoadMore)
    }

    /** The recharge record page (RechargeRecordScreen). */
    @JvmStatic
    fun RechargeRecordScreen(
        records: List<com.cyrovio.wallet.entity.RechargeRecord>, isLoading: Boolean, onBack: () -> Unit,
        onLoadMore: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int
    ) = com.cyrovio.base.ui.components.l8.renderIn(composer) {
        com.cyrovio.wallet.ui.RechargeRecordScreen(records, isLoading, onBack, onLoadMore)
    }

    /** The withdraw form (WithdrawApplyScreen) with its back action. */
    @JvmStatic
    fun WithdrawApplyScreen(onBack: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) { com.cyrovio.wallet.ui.WithdrawApplyScreen(onBack) }

    /** The change-password steps (ChangePaymentPasswordScreen of WalletScreens.kt) with its back action. */
    @JvmStatic
    fun ChangePaymentPasswordScreen(onBack: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) { com.cyrovio.wallet.ui.ChangePaymentPasswordScreen(onBack) }

    /** The set-password steps (PaymentPasswordScreen) with its back action. */
    @JvmStatic
    fun PaymentPasswordScreen(onBack: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) { com.cyrovio.wallet.ui.PaymentPasswordScreen(onBack) }

    /** The password-set success page (PaymentPasswordSuccessScreen) with its done action. */
    @JvmStatic
    fun PaymentPasswordSuccessScreen(onDone: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) { com.cyrovio.wallet.ui.PaymentPasswordSuccessScreen(onDone) }

    /** A trade's detail page (TradeUiHelpers.TradeDetailScreen) with its back action. */
    @JvmStatic
    fun TradeDetailScreen(record: com.cyrovio.wallet.entity.TradeRecord, onBack: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) { TradeUiHelpers.TradeDetailScreen(record, onBack) }

    /** The wallet's record tabs (WalletTabs) in compiled form: [selected] tab, a tap reports its index. */
    @JvmStatic
    fun WalletTabs(selected: Int, onTabChange: (Int) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) { com.cyrovio.wallet.ui.WalletTabs(selected) { onTabChange(it) } }

    /** An avatar (AvatarView of WalletScreens.kt) in compiled form: the channel id and its type. */
    @JvmStatic
    fun AvatarView(identity: String, type: Int, composer: androidx.compose.runtime.Composer, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) { com.cyrovio.wallet.ui.AvatarView(identity, type) }

    @JvmStatic
    fun showToast(message: String) {
        val ctx = AppContextHolder.instance.getContext()
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.TOP, 0, 400)
        }.show()
    }

    /** A message for the user (e.g. how to reset the payment password), as the wallet's toast. */
    @JvmStatic
    fun showMessage(message: String) = showToast(message)

    /**
     * The customer-service page body (ServiceScreenContent kind 0): [title], one ServiceItem row per
     * service (a tap hands the service to [onSelect]), the record link [onRecords] where the type
     * has one, and back ([onBack]); [selectedIndex] is the activity's redraw tick.
     */
    @JvmStatic
    fun OptionPanel(
        title: String, services: List<*>, selectedIndex: Int, onRecords: Function0<*>?,
        onSelect: Function1<Any?, *>, onBack: Function0<*>,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) = com.cyrovio.base.ui.components.l8.renderIn(composer) {
        com.cyrovio.base.ui.components.l8.L8Scaffold(title = title, onBack = { onBack.invoke() }, actions = {
            if (onRecords != null) {
                androidx.compose.material3.Icon(
                    androidx.camera.core.c_2.s(), "记录",
                    androidx.compose.ui.Modifier.clickable { onRecords.invoke() }.padding(12.dp)
                )
            }
        }) { padding ->
            androidx.compose.foundation.layout.Column(
                androidx.compose.ui.Modifier.padding(padding).padding(16.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp)
            ) {
                for (info in services.filterIsInstance<com.cyrovio.wallet.entity.ServiceInfo>()) {
                    com.cyrovio.wallet.ui.ServiceItem(info, selectedIndex) { onSelect.invoke(info) }
                }
            }
        }
    }

    /** The contact picker (ContactSelectList): the channels, a pick, and back. */
    @JvmStatic
    fun ContactSelectList(
        contacts: List<*>, onSelect: Function1<Any?, *>, onBack: Function0<*>,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) = com.cyrovio.base.ui.components.l8.renderIn(composer) {
        com.cyrovio.wallet.ui.ContactSelectList(
            contacts.filterIsInstance<com.cyrovio.imsdk.entity.WKChannel>(), { onSelect.invoke(it) }, { onBack.invoke() }
        )
    }

    /** Asks to confirm contacting [service]: 确定 runs [onConfirm], 取消 or outside [onDismiss]. */
    @JvmStatic
    fun ConfirmSheet(
        service: String, onConfirm: Function0<*>, onDismiss: Function0<*>,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) = com.cyrovio.base.ui.components.l8.renderIn(composer) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = {
                androidx.compose.material3.TextButton(onClick = { onConfirm.invoke() }) { androidx.compose.material3.Text("确定") }
            },
            dismissButton = {
                androidx.compose.material3.TextButton(onClick = { onDismiss.invoke() }) { androidx.compose.material3.Text("取消") }
            },
            text = { androidx.compose.material3.Text("联系客服：$service") }
        )
    }
}

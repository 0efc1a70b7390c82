package com.cyrovio.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyrovio.base.ui.components.l8.L8Scaffold
import com.cyrovio.droid.R
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.wallet.entity.ServiceInfo

/**
 * 选择客服页 (SelectServiceComposeActivity): one row per staff account for [initialType]
 * ("recharge", "withdraw" or "forget_password"); a tap opens the chat with that account.
 */
@Composable
fun ServiceScreenContent(
    initialType: String,
    services: List<ServiceInfo>,
    onOpenChat: (ServiceInfo) -> Unit,
    onBack: () -> Unit
) {
    // The activity bumps selectedIndex when a staff account's avatar arrives; reading it here
    // redraws the rows then.
    val avatarTick = (LocalContext.current as? SelectServiceComposeActivity)?.selectedIndex ?: 0
    val title = when (initialType) {
        "withdraw" -> stringResource(R.string.service_withdraw_title)
        "forget_password" -> stringResource(R.string.service_forget_password_title)
        else -> stringResource(R.string.service_recharge_title)
    }
    // Recharge and withdraw get a link to their record page (RecordNavigator 0 / 1); other types none.
    val activity = LocalContext.current as? SelectServiceComposeActivity
    val openRecords: (() -> Any?)? = when {
        activity == null -> null
        initialType == "recharge" -> RecordNavigator(activity, 0)
        initialType == "withdraw" -> RecordNavigator(activity, 1)
        else -> null
    }
    L8Scaffold(title = title, onBack = onBack, actions = {
        if (openRecords != null) {
            Icon(
                androidx.camera.core.c_2.s(), "记录",
                Modifier.clickable { openRecords() }.padding(12.dp).size(24.dp)
            )
        }
    }) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            for (info in services) {
                ServiceItem(info, avatarTick) { onOpenChat(info) }
            }
            // The withdraw form, which no first-commit screen starts, is joined here beside the
            // withdraw staff: the application is filled in there, the payout made in the chat.
            if (activity != null && initialType == "withdraw") {
                ActionRow("提现申请") { activity.startActivity(android.content.Intent(activity, WithdrawApplyComposeActivity::class.java)) }
            }
        }
    }
}

/** 选择联系人页 (SelectContactComposeActivity): the contact list with its search; a tap picks one. */
@Composable
fun SelectContactScreen(channels: List<WKChannel>, onPick: (WKChannel) -> Unit, onBack: () -> Unit) {
    ContactSelectList(list = channels, onItemClick = onPick, onBack = onBack)
}

/**
 * 钱包设置页 (WalletSettingComposeActivity): change the payment password (ActivityNavigator 0) or
 * reset a forgotten one through customer service (ActivityNavigator 1).
 */
@Composable
fun WalletSettingContent(activity: WalletSettingComposeActivity) {
    L8Scaffold(title = stringResource(R.string.wallet_setting_title), onBack = WalletSettingFinishAction(activity)) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            SettingRow(stringResource(R.string.wallet_setting_change_password)) {
                ActivityNavigator(activity, 0).invoke()
            }
            SettingRow(stringResource(R.string.wallet_setting_forget_password)) {
                ActivityNavigator(activity, 1).invoke()
            }
        }
    }
}

@Composable
private fun SettingRow(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        fontSize = 16.sp,
        modifier = Modifier.fillMaxWidth().background(Color.White).clickable(onClick = onClick).padding(16.dp)
    )
}

/** One recharge record as the recharge records page lists it. */
typealias RechargeItem = com.cyrovio.wallet.entity.RechargeRecord

/** 充值记录页 of [context] (a RechargeRecordComposeActivity): its records, loading more at the end. */
@Composable
fun RechargeRecordContent(context: android.content.Context, onBack: () -> Unit) {
    val activity = context as RechargeRecordComposeActivity
    RechargeRecordScreen(
        records = activity.records.value,
        isLoading = activity.loading.value,
        onBack = onBack,
        onLoadMore = { activity.loadRecords(false) }
    )
}

/** Creates the payment password pad's completion (CreatePaymentPasswordContent): the first entry
 *  is kept and [errorHintState] moves to the confirmation; a matching second entry is sent to
 *  setPayPassword, a mismatch starts over. */
fun createPaymentPasswordLambda(
    errorHintState: androidx.compose.runtime.MutableIntState,
    passwordState: androidx.compose.runtime.MutableState<String>,
    retryCountState: androidx.compose.runtime.MutableIntState,
    context: android.content.Context,
    onComplete: () -> Unit
): (String) -> Unit = { pwd ->
    if (errorHintState.intValue == 0) {
        passwordState.value = pwd
        errorHintState.intValue = 1
        retryCountState.intValue++
    } else if (pwd == passwordState.value) {
        wallet.WalletModel.subscribeWithCallback(
            wallet.WalletModel.instance.sharedService.setPayPassword(mapOf("password" to pwd)),
            SetPaymentPasswordCallback(errorHintState, passwordState, retryCountState, context, onComplete)
        )
    } else {
        showTopToast("两次输入不一致")
        passwordState.value = ""
        errorHintState.intValue = 0
        retryCountState.intValue++
    }
}

/** 提现申请页 of [activity]: the withdraw form, back closing the activity. */
@Composable
fun WithdrawApplyContent(activity: WithdrawApplyComposeActivity) {
    WithdrawApplyScreen(onBack = WithdrawApplyFinishAction(activity))
}

/** 提现记录页: the records [WithdrawRecordComposeActivity] loaded, asking for more at the end. */
@Composable
fun WithdrawRecordContent(
    records: List<com.cyrovio.wallet.entity.WithdrawRecord>,
    loading: Boolean,
    onBack: () -> Unit,
    onLoadMore: () -> Unit
) {
    WithdrawRecordScreen(records = records, isLoading = loading, onBack = onBack, onLoadMore = onLoadMore)
}

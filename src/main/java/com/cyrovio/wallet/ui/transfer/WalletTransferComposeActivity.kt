/*
 * Hosts the wallet transfer screen for one channel taken from the launching intent, and holds the
 * Compose state that the callbacks write into. Without a channel id it finishes at once. Otherwise
 * it starts the balance subscription and the contact load, then renders the screen from that
 * state. doTransfer sends the request, and TransferCallback later resets the state.
 */
package com.cyrovio.wallet.ui.transfer

import android.os.Bundle
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.droid.R
import com.cyrovio.wallet.entity.CurrencyItem
import com.cyrovio.wallet.entity.TransferRequest
import context.AppContextHolder
import wallet.WalletModel
import java.math.BigDecimal

/**
 * 钱包转账 Compose Activity
 */
class WalletTransferComposeActivity : L8ComposeActivity() {

    var channelId: String = ""
    var channelType: Byte = 0
    var channelName: String = ""

    /**
     * The callbacks assign to these state objects and setL8Content reads their values, so each
     * write recomposes the screen.
     */
    val contacts = mutableStateOf<List<CurrencyItem>>(emptyList())
    val balances = mutableStateOf<Map<String, Double>>(emptyMap())
    val balance = mutableStateOf<BigDecimal>(BigDecimal.ZERO)
    val transferring = mutableStateOf(false)
    /**
     * This counter is only incremented, and its changing value reaches the screen as a refresh
     * signal.
     */
    val refreshTrigger = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channelId = intent.getStringExtra("extra_channel_id") ?: ""
        channelType = intent.getByteExtra("extra_channel_type", 0)
        channelName = intent.getStringExtra("extra_channel_name") ?: ""

        // A missing extra becomes an empty string, so the activity finishes before it subscribes
        // or sets any content.
        if (channelId.isEmpty()) {
            android.widget.Toast.makeText(
                AppContextHolder.getContext(),
                getString(R.string.wallet_transfer_contact_required),
                android.widget.Toast.LENGTH_SHORT
            ).also {
                it.setGravity(android.view.Gravity.TOP, 0, 400)
            }.show()
            finish()
            return
        }

        // 订阅余额
        val walletModel = WalletModel.sharedServiceLazy.value
        walletModel.subscribeWithCallback(
            walletModel.api().transferSetting(),
            BalanceCallback(this)
        )

        // 加载联系人列表
        WalletModel.sharedServiceLazy.value.loadContacts(ContactsCallback(this))

        setL8Content {
            WalletTransferScreen(
                channelId = channelId,
                channelType = channelType,
                channelName = channelName.ifBlank { channelId },
                contacts = contacts.value,
                balances = balances.value,
                balance = balance.value,
                transferring = transferring.value,
                refreshTrigger = refreshTrigger.intValue,
                onTransferClick = ::doTransfer,
                onBackClick = ::finish
            )
        }
    }

    fun doTransfer(password: String, amount: BigDecimal, remark: String, code: String) {
        // This guards against double submission: taps are ignored while a request is pending,
        // until TransferCallback clears the flag.
        if (transferring.value) {
            return
        }
        transferring.value = true
        val walletModel = WalletModel.sharedServiceLazy.value
        // toPlainString avoids exponent notation, so 1E+3 is sent as "1000".
        val request = TransferRequest(channelId, channelName, password, amount.toPlainString(), remark, code)
        walletModel.subscribeWithCallback(walletModel.api().transfer(request), TransferCallback(this))
    }
}

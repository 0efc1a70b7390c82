package wallet

import app.channel.MenuItem2
import app.sort.Callback
import com.cyrovio.droid.R
import com.cyrovio.wallet.entity.WalletOverview
import redpacket.PaymentPasswordGate

/**
 * The wallet module's endpoints, by [kind]: 0 the wallet entry of the me tab (personal_center),
 * 1 wallet_open_home, 2 wallet_cached_overview (the last wallet overview: handed one, it is kept;
 * asked with anything else, the kept one comes back), 3 the red packet entry of the chat function
 * panel. Opening the wallet goes through the gate, which first checks the payment password.
 */
class WalletCallbacks(val gate: PaymentPasswordGate, val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val context = app.AppContextHolder.instance.getContext()
            MenuItem2("wallet", 0, 0, context.getString(R.string.wallet), { gate.checkPaymentPassword() })
        }
        1 -> {
            gate.checkPaymentPassword()
            null
        }
        2 -> {
            if (value is WalletOverview) cachedOverview = value
            cachedOverview
        }
        3 -> {
            val context = app.AppContextHolder.instance.getContext()
            com.cyrovio.base.endpoint.entity.ChatFunctionMenu(
                "redPacket", R.mipmap.icon_func_card, context.getString(R.string.red_packet), RedPacketFunctionClick(),
            )
        }
        else -> null
    }

    companion object {
        @Volatile
        @JvmStatic
        var cachedOverview: WalletOverview? = null
    }
}

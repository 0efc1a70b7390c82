/*
 * Hosts the send-red-packet screen. onCreate reads the channel id, type, name and member count
 * from the intent extras, then stops with a toast if no channel id was given. Otherwise it starts
 * loading wallets through a WalletListCallback and sets the Compose content. Both the callback and
 * SendRedPacketScreen receive this activity, so its fields and state holders are shared between
 * them.
 */
package com.cyrovio.wallet.ui.redpacket

import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.camera.core.impl.utils.executor.j_2
import androidx.compose.runtime.mutableStateOf
import app.AppContextHolder
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.droid.R
import com.cyrovio.wallet.entity.WalletInfo

/**
 * 发送红包页面（Compose）。
 */
class SendRedPacketComposeActivity : L8ComposeActivity() {

    var channelId = ""
    var channelType: Byte = 2
    var channelName = ""
    @JvmField var memberCount = 0
    var step = 1

    @JvmField val claims = mutableStateOf<List<WalletInfo>>(emptyList()) // the wallets to pay from (WalletListCallback)
    @JvmField val loading = mutableStateOf(false)
    @JvmField val pageIndex = androidx.compose.runtime.mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channelId = intent.getStringExtra("channel_id") ?: ""
        channelType = intent.getByteExtra("channel_type", 2)
        channelName = intent.getStringExtra("channel_name") ?: ""
        memberCount = intent.getIntExtra("member_count", 0)

        // An empty id covers both a missing extra and an empty one, because the read above falls
        // back to "". The finish-and-return skips wallet loading and setting the content.
        if (channelId.isEmpty()) {
            val toast = Toast.makeText(AppContextHolder.appContext(), getString(R.string.invalid_channel), Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.TOP, 0, 400)
            toast.show()
            finish(); return
        }

        j_2.x().loadWallets(WalletListCallback(this))

        setL8Content { SendRedPacketScreen(this, onBack = ::finish) }
    }

    companion object {
        /** Compose's stability marker of this class, read by the compiled content class. */
        @JvmField
        val stable: Int = 0
    }
}

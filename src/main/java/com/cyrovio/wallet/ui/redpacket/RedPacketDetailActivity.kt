package com.cyrovio.wallet.ui.redpacket

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

/** 红包详情: the claims of one red packet (extra "red_packet_id"), opened by c_2.C. */
class RedPacketDetailActivity : L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val redPacketId = intent.getStringExtra("red_packet_id") ?: ""
        setL8Content { RedPacketDetailScreen(redPacketId, ::finish) }
    }

    companion object {
        /** Compose's stability marker of this class, read by RedPacketDetailContent. */
        @JvmField
        val stable: Int = 0
    }
}

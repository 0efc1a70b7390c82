package com.cyrovio.wallet.ui.redpacket

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.c_2
import com.cyrovio.droid.R

/**
 * 拆红包页面: the sender and greeting of a red packet from a chat, with the open button (a claim
 * request, RedPacketClickListener 2), the close button and the link to the claim details.
 * Started by RedPacketNavigator.startOpenRedPacket with the packet's extras.
 */
class OpenRedPacketActivity : AppCompatActivity() {

    /** The views of activity_open_red_packet. */
    class Binding(root: View) {
        @JvmField val closeButton: TextView = root.findViewById<TextView>(R.id.closeButton)!!
        @JvmField val senderNameTv: TextView = root.findViewById<TextView>(R.id.senderNameTv)!!
        @JvmField val greetingTv: TextView = root.findViewById<TextView>(R.id.greetingTv)!!
        @JvmField val openButton: TextView = root.findViewById<TextView>(R.id.openButton)!!
        @JvmField val loadingView: ProgressBar = root.findViewById<ProgressBar>(R.id.loadingView)!!
        @JvmField val detailButton: TextView = root.findViewById<TextView>(R.id.detailButton)!!
    }

    lateinit var binding: Binding

    /** The fireworks behind the packet, started once the page is laid out (FireworkRunnable 0). */
    @JvmField
    var fireworkView: FireworkView? = null

    var redPacketId = ""
    var channelId = ""
    var channelType: Byte = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_red_packet)
        binding = Binding(findViewById<View>(R.id.rootLayout)!!)
        fireworkView = findViewById(R.id.fireworkView)
        fireworkView?.post(FireworkRunnable(this, 0))

        redPacketId = intent.getStringExtra("red_packet_id") ?: ""
        channelId = intent.getStringExtra("channel_id") ?: ""
        channelType = intent.getByteExtra("channel_type", 1)
        val senderName = intent.getStringExtra("sender_name") ?: ""
        val greeting = intent.getStringExtra("greeting") ?: getString(R.string.red_packet_default_remark)
        val isExpired = intent.getBooleanExtra("is_expired", false)

        binding.senderNameTv.text = getString(R.string.red_packet_sent_by, senderName)
        // An expired packet shows why it can't be opened instead of the open button.
        if (isExpired) {
            binding.greetingTv.text = getString(R.string.red_packet_expired_tip)
            binding.openButton.visibility = View.GONE
        } else {
            binding.greetingTv.text = greeting
        }
        binding.closeButton.setOnClickListener(RedPacketClickListener(this, 0))
        binding.openButton.setOnClickListener(RedPacketClickListener(this, 2))
        binding.detailButton.setOnClickListener(RedPacketClickListener(this, 3))
    }

    fun closePage() {
        finish()
    }

    /** The claim details replace this page. */
    fun openDetail() {
        c_2.C(this, redPacketId)
        finish()
    }

    companion object {
        /** Compose's stability marker of this class, read by the merged click classes. */
        @JvmField
        val stable: Int = 0
    }
}

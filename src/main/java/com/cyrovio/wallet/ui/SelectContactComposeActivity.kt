/*
 * Shows the user's conversations as a pick list and hands the chosen one back to the caller as an
 * activity result. onCreate reads the channels once from the IM channel manager, drops excluded
 * ones, and stores the rest in channelsState before building the screen from it. Picking a row
 * runs returnContact, which packs the channel into an Intent, sets RESULT_OK and finishes. Back
 * only finishes.
 */
package com.cyrovio.wallet.ui

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel

/**
 * 选择联系人(Compose 版)
 *
 * 功能：显示会话列表，选择后返回联系人信息。
 */
class SelectContactComposeActivity : L8ComposeActivity() {

    companion object {
        /** 需要从列表中排除的 channelId */
        val EXCLUDED_CHANNEL_IDS = setOf(
            "u_10000",
            "fileHelper",       // 文件传输助手
            "customer_services_finance",   // 官方财务客服
            "customer_services_recharge",  // 官方充值客服
            "customer_services_withdraw",  // 官方提现客服
        )
    }

    /** 频道列表状态 - 由 onCreate 中直接赋值 */
    val channelsState = mutableStateOf<List<WKChannel>>(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取会话列表（排除当前用户、官方账号和系统频道）
        val channelManager = WKIM.getInstance().channelManager
        // A null result from the manager becomes an empty list, so the screen always receives a
        // list.
        val allConversations = channelManager.getWithFollowAndStatus(
            1,
            1,
            1
        )?.let { channels ->
            val loginUid = AppConfig.getUid()
            channels.filter { channel ->
                // 排除当前登录用户自己
                channel.channelID != loginUid &&
                // 排除官方账号
                channel.channelID !in EXCLUDED_CHANNEL_IDS &&
                // 排除 category=system 的频道
                channel.category != "system"
            }
        } ?: emptyList()
        channelsState.value = allConversations

        setL8Content {
            SelectContactScreen(
                channels = channelsState.value,
                onPick = ::returnContact,
                onBack = ::finish
            )
        }
    }

    /** 返回选中的联系人信息并关闭页面 */
    private fun returnContact(channel: WKChannel) {
        // A missing extras map and a missing short_no entry both give an empty string, so the
        // shortNo extra is always present.
        val shortNo = channel.remoteExtraMap?.get("short_no")?.toString() ?: ""
        val resultIntent = Intent().apply {
            putExtra("channelId", channel.channelID)
            // The remark is used only when it is non-blank; otherwise the channel name is sent.
            putExtra("channelName", channel.channelRemark?.takeIf { it.isNotBlank() } ?: channel.channelName)
            putExtra("channelType", channel.channelType)
            putExtra("shortNo", shortNo)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}

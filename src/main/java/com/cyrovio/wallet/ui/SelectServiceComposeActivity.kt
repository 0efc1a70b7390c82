/*
 * Lists three fixed customer-service channels and opens a chat with whichever one is chosen.
 * onCreate registers a channel-refresh listener under the key "wallet_select_service", asks for
 * fresh info on each service whose local channel lacks an avatar, and then builds the screen.
 * onDestroy removes the listener by the same key, so both strings must stay equal.
 */
package com.cyrovio.wallet.ui

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import app.channel.ChannelClickData
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.imsdk.WKIM
import com.cyrovio.wallet.entity.ServiceInfo
import navigation.ChatNavigator

class SelectServiceComposeActivity : L8ComposeActivity() {

  companion object {
    const val INITIAL_INDEX = 0
    /** The start index under the name the Java content classes read. */
    @JvmField val initialIndex: Int = INITIAL_INDEX
  }

  /** 当前选中的客服索引 */
  var selectedIndex by mutableIntStateOf(INITIAL_INDEX)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // With no service_type extra the screen starts on "recharge".
    val initialType = intent.getStringExtra("service_type") ?: "recharge"

    val services = listOf(
      ServiceInfo("customer_services_finance", "官方财务客服", "40000"),
      ServiceInfo("customer_services_recharge", "官方充值客服", "50000"),
      ServiceInfo("customer_services_withdraw", "官方提现客服", "60000"),
    )

    // 注册频道刷新监听
    val channelManager = WKIM.getInstance().channelManager
    channelManager.addOnRefreshChannelInfo(
      "wallet_select_service",
      ServiceChannelRefreshListener(services, this)
    )

    // 本地频道没有头像时拉取最新频道信息
    for (service in services) {
      // A service is fetched when its local channel is missing or its avatar is null or empty;
      // hasAvatar is true only for a non-empty avatar.
      val localCh = channelManager.getChannel(service.serviceId, 1)
      val hasAvatar = localCh?.avatar?.isNotEmpty() == true
      if (!hasAvatar) {
        channelManager.fetchChannelInfo(service.serviceId, 1)
      }
    }

    setL8Content {
      ServiceScreenContent(
        initialType = initialType,
        services = services,
        onOpenChat = ::openChat,
        onBack = ::finish,
      )
    }
  }

  /** 打开与所选客服的聊天并关闭当前页面 */
  fun openChat(service: ServiceInfo) {
    val chatData = ChannelClickData(this, service.serviceId, 1, 0L, true)
    ChatNavigator.open(chatData)
    // Finishing after navigating removes this picker from the back stack, so leaving the chat does
    // not return to it.
    finish()
  }

  override fun onDestroy() {
    WKIM.getInstance().channelManager.removeRefreshChannelInfo("wallet_select_service")
    super.onDestroy()
  }
}

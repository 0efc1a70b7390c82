/*
 * Emits a hint line, a settings card and a second hint line in that order. The card's content is a
 * SearchOptionsContent built from all four constructor values plus 3, wrapped by g_2.b under a
 * fixed key.
 */
package com.cyrovio.security.ui

import androidx.compose.runtime.*
import androidx.compose.runtime.d1_2
import com.cyrovio.advanced.ui.SearchOptionsContent
import com.cyrovio.base.entity.UserInfoSetting

/**
 * 搜索好友方式卡片及其上下两行提示文字。
 */
class SearchHintContent(val showSearchHint: Boolean,
  val state: d1_2,
  val userSettings: UserInfoSetting,
  val fieldState: d1_2) :
  (androidx.compose.foundation.lazy.d_2, androidx.compose.runtime.j_2, Int) -> Unit {
  override fun invoke(
    scope: androidx.compose.foundation.lazy.d_2,
    composer: androidx.compose.runtime.j_2,
    changed: Int
  ) {
    // When changed masked with 0x11 equals 16 and D() returns true, R() is called and none of the
    // three parts is emitted. Any other value emits all three.
    if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.o_2).D()) {
      composer.R()
    } else {
      SecurityScreens.hintText("可以通过以下方式搜索好友", composer, 6)
      SecurityScreens.settingsCard(androidx.compose.runtime.internal.g_2.b(934598805,
                  SearchOptionsContent(
                      showSearchHint,
                      state,
                      userSettings,
                      fieldState,
                3),
              composer),
          composer, 6)
      SecurityScreens.hintText("关闭后,其他用户将不能通过上述信息搜索好友", composer, 6)
    }
  }
}

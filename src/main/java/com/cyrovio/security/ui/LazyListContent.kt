/*
 * Adds the security settings items to the lazy list scope one at a time through c_2.b, so the
 * order of the calls in invoke is the order on screen. Constructor arguments are only passed on:
 * each item's content object gets the subset it needs, and userSettings and context go to more
 * than one item.
 */
package com.cyrovio.security.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.d1_2
import com.cyrovio.base.entity.UserInfoSetting

/**
 * 安全设置页 LazyColumn 的内容：依次添加搜索方式、上下文项、密码设置、账号项与底部内容五个 item。
 */
class LazyListContent(
  val enabled: Boolean,
  val passwordState: d1_2,
  val userSettings: UserInfoSetting,
  val friendSearchState: d1_2,
  val context: Context,
  val chatPasswordState: d1_2,
  val confirmPasswordState: d1_2,
  val searchHint: String,
  val nickname: String,
) : (androidx.compose.foundation.lazy.o_2) -> Unit {
  /**
   * Each item call passes null and 3 together with content wrapped by a_2 under a fixed integer
   * key, and no two items share a key.
   */
  override fun invoke(scope: androidx.compose.foundation.lazy.o_2) {
    androidx.compose.foundation.lazy.c_2.b(
      scope, null,
      androidx.compose.runtime.internal.a_2(
        915462463,
        SearchHintContent(
          enabled,
          passwordState,
          userSettings,
          friendSearchState
        ), true),
      3)
    androidx.compose.foundation.lazy.c_2.b(scope, null,
      androidx.compose.runtime.internal.a_2(
        -1003090762,
        ContextItemContent(
            context, 5), true),
      3)
    // Both password states are cast to MutableState<Int?>. The type argument is erased at runtime,
    // so the cast fails only if the object is not a MutableState at all.
    androidx.compose.foundation.lazy.c_2.b(
      scope,
      null,
      androidx.compose.runtime.internal.a_2(
          1209325175,
          SecurityScreenItems(
              context,
              chatPasswordState as MutableState<Int?>,
              userSettings,
              confirmPasswordState as MutableState<Int?>,
              searchHint
          ), true),
      3)
    androidx.compose.foundation.lazy.c_2.b(scope, null,
      androidx.compose.runtime.internal.a_2(
        -873226184,
        SecurityItemContent2(
            nickname, context),
        true),
      3)
    // The last item passes SecurityScreens.loggedOutContent as it is, with no a_2 wrapper.
    androidx.compose.foundation.lazy.c_2.b(
        scope,
        null, SecurityScreens.loggedOutContent, 3)
  }
}

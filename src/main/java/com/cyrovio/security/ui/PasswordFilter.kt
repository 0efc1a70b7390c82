/*
 * Serves as a field's change callback. Each call replaces the whole value of state, so the field
 * shows exactly what invoke last wrote.
 */
package com.cyrovio.security.ui

import androidx.compose.runtime.d1_2

/**
 * 输入框的 onValueChange：mode 0-2 直接写入 [state]，其他 mode 只保留数字字符后写入。
 */
class PasswordFilter(val state: d1_2,
  val mode: Int) : (String) -> Unit {
  override fun invoke(value: String) {
    when (mode) {
      0 -> {
        state.value = value
      }
      1 -> {
        state.value = value
      }
      2 -> {
        state.value = value
      }
      else -> {
        // Character.isDigit also accepts non-ASCII digits, so "12a3" becomes "123".
        state.value = value.filter {
          Character.isDigit(
              it)
        }
      }
    }
  }
}

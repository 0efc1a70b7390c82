/*
 * Serves as a one-argument callback whose action depends on a kind number fixed at construction.
 * Most kinds write a string into a MutableState after a length check and, for some kinds, digit
 * filtering. Any other kind treats the target as the profile activity and the input as an
 * ImageView, and fills that view with an avatar. Every cast is unchecked, so the caller must pair
 * each kind with the matching target and input types.
 */
package com.cyrovio.login.ui

import android.widget.ImageView
import androidx.compose.runtime.MutableState
import com.cyrovio.base.config.ApiConfig
import com.cyrovio.droid.R
import imageloader.ImageLoaderHolder

/**
 * 表单输入处理：按 kind 更新对应的输入状态（长度、数字限制），或加载用户头像。
 */
class FormInputHandler(private val target: Any, private val kind: Int) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any) {
        // Input that is too long is dropped without being written, so the state keeps its last
        // accepted value.
        when (kind) {
            // 不限制输入
            0, 6 -> {
                (target as MutableState<String>).value = input as String
            }
            // 长度不超过 20 位，只保留数字
            1, 3, 7, 8, 11, 12 -> {
                val text = input as String
                // The length is checked on the raw text before filtering, so 20 digits plus one
                // letter (21 characters) are rejected. Input such as "12a3" is stored as "123".
                if (text.length <= 20) {
                    (target as MutableState<String>).value = text.filter { it.isDigit() }
                }
            }
            // 长度不超过 20 位
            2, 5, 9, 10, 13, 16 -> {
                val text = input as String
                if (text.length <= 20) {
                    (target as MutableState<String>).value = text
                }
            }
            // 长度不超过 30 位
            4, 14, 15 -> {
                val text = input as String
                // A 31-character input is ignored here, while exactly 30 characters is accepted.
                if (text.length <= 30) {
                    (target as MutableState<String>).value = text
                }
            }
            // 用户头像
            else -> {
                val activity = target as PerfectUserInfoComposeActivity
                val view = input as ImageView
                // A positive count loads the remote avatar for the current uid into the view, and
                // zero or below shows the bundled default header image instead.
                if (activity.count.value > 0) {
                    ImageLoaderHolder.instance.loadAvatar(
                        view.context,
                        ApiConfig.avatarUrl(ApiConfig.currentUid()),
                        "",
                        view
                    )
                } else {
                    view.setImageResource(R.mipmap.icon_default_header)
                }
            }
        }
    }
}

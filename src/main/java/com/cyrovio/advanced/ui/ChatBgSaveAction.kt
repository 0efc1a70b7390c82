/*
 * Saves the previewed chat background only when shouldSave is true, and otherwise does nothing. A
 * blank channelId writes global keys to AppConfigStore, and any other value writes the same keys
 * into that channel's localExtra map. For sourceType 1 a local file name is built, any old file at
 * that path is deleted, and settings.url and the target path are passed to t. Boolean states are
 * stored as 1/0. The toast and onSaved follow every save attempt.
 */
package com.cyrovio.advanced.ui

import android.content.Context
import android.view.Gravity
import android.widget.Toast

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM

import core.AppContextHolder

import java.io.File
import java.util.HashMap

fun ChatBgSaveAction(
    shouldSave: Boolean,
    settings: PreviewChatBgParams,
    context: Context,
    onSaved: () -> Unit,
    isBlurred: MutableState<Boolean>,
    showPattern: MutableState<Boolean>,
    gradientAngle: MutableIntState
) {
    // bgUrl keeps settings.url unless sourceType is 1.
    var bgUrl = settings.url
    if (shouldSave) {
        val colorDark = settings.colorDark
        val colorLight = settings.colorLight
        val isSyncWithDarkMode = settings.isSvg
        val channelType = settings.channelType
        val channelId = settings.channelId
        if (settings.sourceType == 1) {
            val storagePath = AppConfig.filePrefix()
            // For example, prefix "p" with channelType 2 and channelId "abc" gives "p_2_abc.jpg",
            // and with no channel it gives "p.jpg". Only this relative name is stored; the full
            // path adds imageDir.
            bgUrl = if (channelId.isNotEmpty()) {
                "${storagePath}_${channelType}_$channelId.jpg"
            } else {
                "$storagePath.jpg"
            }
            val cacheFile = AppConfig.imageDir + bgUrl
            // The old file is removed before t is called, and the result of delete is ignored.
            if (File(cacheFile).exists()) File(cacheFile).delete()
            com.google.common.reflect.x_2.t(settings.url, cacheFile)
        }
        val isBlurEntry = if (isBlurred.value) 1 else 0
        val showPatternInt = if (showPattern.value) 1 else 0
        // An empty bgUrl is saved with the deleted flag set to 1.
        val isDeleted = if (bgUrl.isEmpty()) 1 else 0
        if (channelId.isEmpty()) {
            AppConfigStore.getInstance().apply {
                putString("chat_bg_url", bgUrl)
                putInt(isBlurEntry, "chat_bg_is_blurred")
                putInt(isSyncWithDarkMode, "chat_bg_is_svg")
                putInt(showPatternInt, "chat_bg_show_pattern")
                putInt(isDeleted, "chat_bg_is_deleted")
                putInt(gradientAngle.intValue, "chat_bg_gradient_angle")
                putString("chat_bg_color_light", colorLight)
                putString("chat_bg_color_dark", colorDark)
            }
        } else {
            // When p returns null, nothing is stored for the channel, yet the toast and onSaved
            // still run.
            com.google.protobuf.f0_2.p(channelId, channelType)?.apply {
                // The map is created first if missing, so the writes below never hit a null map.
                if (localExtra == null) localExtra = HashMap()
                localExtra["chat_bg_url"] = bgUrl
                localExtra["chat_bg_is_svg"] = isSyncWithDarkMode
                localExtra["chat_bg_is_blurred"] = isBlurEntry
                localExtra["chat_bg_gradient_angle"] = gradientAngle.intValue
                localExtra["chat_bg_show_pattern"] = showPatternInt
                localExtra["chat_bg_is_deleted"] = isDeleted
                localExtra["chat_bg_color_light"] = colorLight
                localExtra["chat_bg_color_dark"] = colorDark
                WKIM.getInstance().getChannelManager().saveOrUpdateChannel(this)
            }
        }
        val message = context.getString(R.string.save_success)
        val toast = Toast.makeText(AppContextHolder.instance.getAppContext(), message, Toast.LENGTH_SHORT)
        // The toast is placed at the top with a vertical offset of 400 pixels.
        toast.setGravity(Gravity.TOP, 0, 400)
        toast.show()
        onSaved()
    }
}

/*
 * Sets the flag to true only when the version checker reports a version with a non-empty download
 * URL, and to false otherwise.
 */
package com.cyrovio.uikit.setting

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import com.cyrovio.base.common.VersionCheckHolder

/** 检查版本更新 */
internal suspend fun checkAppVersion(
    hasNewVersion: MutableState<Boolean>,
) {
    VersionCheckHolder.checker.checkVersion(false) { version ->
        hasNewVersion.value = version != null && !TextUtils.isEmpty(version.download_url)
    }
}

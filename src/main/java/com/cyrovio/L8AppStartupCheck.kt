/*
 * Loads channel info for the stored user id at startup, and does nothing when no id is saved.
 */
package com.cyrovio

import com.cyrovio.base.common.ChannelInfoLoader
import com.cyrovio.base.config.AppConfig

internal fun checkAppConfigOnStart() {
    val uid = AppConfig.getUid()
    if (uid.isNullOrEmpty()) return
    ChannelInfoLoader.load(uid, 1.toByte(), com.google.android.material.internal.i_2(26))
}

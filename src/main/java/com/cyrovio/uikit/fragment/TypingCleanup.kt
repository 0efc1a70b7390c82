package com.cyrovio.uikit.fragment

import androidx.compose.runtime.snapshots.SnapshotStateMap

/** Typing cleanup — every 1s, drops entries older than 8 seconds. */
internal suspend fun typingCleanup(typing: SnapshotStateMap<String, Pair<String, Long>>) {
    while (true) {
        kotlinx.coroutines.delay(1000)
        val now = System.currentTimeMillis() / 1000
        // Stamps are epoch seconds: an entry stamped at 100 goes on the first tick after 108.
        val expired = typing.filter { (_, v) -> now - v.second > 8 }.keys
        expired.forEach { typing.remove(it) }
    }
}

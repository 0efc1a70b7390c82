package com.cyrovio.uikit.group

import androidx.compose.runtime.d1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The group detail's lifecycle watcher (GroupDetailEffect kind 1): each return to the screen
 * (ON_RESUME) bumps [refreshCounter], as a channel refresh does (ChannelRefreshListener 0), so the
 * detail reads the group again after a rename or a member change made on another screen.
 */
class GroupDetailLifecycleObserver(private val refreshCounter: d1_2) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            refreshCounter.value = ((refreshCounter.value as? Number)?.toInt() ?: 0) + 1
        }
    }
}

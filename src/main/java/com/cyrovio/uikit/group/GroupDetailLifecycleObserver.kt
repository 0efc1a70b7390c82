package com.cyrovio.uikit.group

/**
 * The group detail's lifecycle watcher (GroupDetailEffect kind 1): each return to the screen
 * (ON_RESUME) bumps the reload counter, as a channel refresh does (ChannelRefreshListener 0).
 */
typealias GroupDetailLifecycleObserver = ResumeCounterObserver

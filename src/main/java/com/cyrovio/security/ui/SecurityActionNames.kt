package com.cyrovio.security.ui

// Security page actions under the names the shared screen content uses.

/** 0 user agreement, 5 lock screen password, 7 (default) sends the destroy-account SMS code. */
typealias SecurityActionLambda = SecurityNavAction

/** Case 0 saves the disconnect screen saver (offline_protection) switch. */
typealias SecurityToggleLambda = UserSettingToggleHandler

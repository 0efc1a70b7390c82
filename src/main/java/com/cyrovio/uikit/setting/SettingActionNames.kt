package com.cyrovio.uikit.setting

/** The about screen's row actions: 1 check the version, 2 privacy policy, 3 user agreement, 4 ICP page. */
typealias SettingClickLambda = SettingsActionLambda

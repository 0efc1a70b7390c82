package com.cyrovio.login.ui

import com.cyrovio.base.base.L8ComposeActivity

/** Another name of [LoginResultCallback] (index 0: the PC-login screen's sign-out answer). */
class PCLoginResultCallback(activity: L8ComposeActivity, index: Int) : LoginResultCallback(activity, index)

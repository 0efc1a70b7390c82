package com.cyrovio.uikit.user

/** Values the user screens pass between them. */
object Const {
    /** The field UpdateUserInfoComposeActivity edits ("updateType"): 1 the nickname, 2 the short number. */
    object UpdateUserInfoType {
        const val nickname = 1
        const val shortNo = 2
    }
}

/*
 * A mutable result holding an integer status (default 0) and an optional UserInfoEntity (null
 * until set).
 */
package com.cyrovio.login.entity

import com.cyrovio.base.entity.UserInfoEntity

class ThirdLoginResult {
    var status: Int = 0
    var result: UserInfoEntity? = null
}

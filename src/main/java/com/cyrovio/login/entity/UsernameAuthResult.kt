/*
 * A mutable result holding optional user data (default null) and an integer
 * need_upload_web3publickey (default 0).
 */
package com.cyrovio.login.entity

import com.cyrovio.base.entity.UserInfoEntity

class UsernameAuthResult {
    var data: UserInfoEntity? = null
    var need_upload_web3publickey: Int = 0
}

/*
 * A mutable holder for a single authcode string, which starts out empty.
 */
package com.cyrovio.login.entity

class ThirdAuthCode {
    /**
     * 第三方平台的授权码
     */
    var authcode: String = ""

}

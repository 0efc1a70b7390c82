/*
 * Carries a single auth code string, which stays empty until assigned.
 */
package com.cyrovio.base.entity

class AuthInfo {
    var authcode: String = ""
}

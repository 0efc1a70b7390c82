/*
 * Holds a uid's online flag, last offline/online values and device flag, defaulting to zero.
 */
package com.cyrovio.uikit.enity

class OnlineUser {
    var uid = ""
    var online = 0
    var last_offline = 0
    var last_online = 0
    var device_flag = 0
}

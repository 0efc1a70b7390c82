/*
 * Integer codes 0, 1 and 2 for APP, Web and PC.
 */
package com.cyrovio.base.entity

class UserOnlineStatus {

    companion object {
        const val APP = 0
        const val Web = 1
        const val PC = 2
    }
}

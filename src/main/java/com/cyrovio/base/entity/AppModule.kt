/*
 * Mutable module record with string fields, a status defaulting to 1, and a checked flag.
 */
package com.cyrovio.base.entity

class AppModule {
    var sid: String = ""
    var name: String = ""
    var desc: String = ""
    var status: Int = 1
    var checked = false
}

/*
 * Holds one prohibited-word record; content and created_at throw if read before being set.
 */
package com.cyrovio.uikit.enity

class ProhibitWord {
    var id = 0
    lateinit var content: String
    var is_deleted = 0
    lateinit var created_at: String
    var version: Long = 0
}

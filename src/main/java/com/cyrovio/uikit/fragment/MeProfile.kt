/*
 * Holds a profile's name, its short number text and a uid that may be null.
 */
package com.cyrovio.uikit.fragment

data class MeProfile(
    val name: String,
    val shortNo: String,
    val uid: String?
)

/*
 * Immutable picker entry pairing a channel with its display, index and selection fields.
 */
package com.cyrovio.uikit.contacts

import com.cyrovio.imsdk.entity.WKChannel

data class ContactItem(
    val channel: WKChannel,
    val name: String,
    val letter: String,
    val pying: String,
    val canCheck: Boolean,
    val preChecked: Boolean
)

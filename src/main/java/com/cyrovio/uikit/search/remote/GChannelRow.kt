/*
 * List row holding a channel result; channel simply returns ch.
 */
package com.cyrovio.uikit.search.remote

import com.cyrovio.base.entity.GlobalChannel

data class GChannelRow(val ch: GlobalChannel) : SearchResultListener {
    /** The channel found. */
    val channel: GlobalChannel get() = ch
}

/*
 * Runtime error carrying an integer code, a message and an optional HTTP status.
 */
package com.cyrovio.live.net.dto

class LiveApiException(
    val code: Int,
    override val message: String,
    val httpStatus: Int? = null,
) : RuntimeException("$code: $message")

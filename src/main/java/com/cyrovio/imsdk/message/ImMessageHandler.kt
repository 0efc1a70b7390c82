package com.cyrovio.imsdk.message

/** Receives the status code and message of a request (200 = done). */
interface ImMessageHandler {
    fun onResult(code: Int, msg: String?)
}

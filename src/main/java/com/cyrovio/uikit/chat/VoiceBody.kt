/*
 * Voice message body: seconds, remote url, local path and waveform levels.
 */
package com.cyrovio.uikit.chat

data class VoiceBody(
    val seconds: kotlin.Int,
    val url: kotlin.String,
    val localPath: kotlin.String,
    val waveform: kotlin.collections.List<*>
) : MessageBody

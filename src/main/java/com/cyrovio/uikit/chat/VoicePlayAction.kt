package com.cyrovio.uikit.chat

import android.media.MediaPlayer
import android.os.Handler
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.xiaomi.push.n1_2
import motion.VoicePlayErrorListener
import motion.VoicePreparedListener
import com.cyrovio.base.config.AppConfig
import download.DownloadManager
import motion.VoicePlayerHolder
import java.io.File

class VoicePlayAction(
    val channelId: kotlin.String,
    val channelType: kotlin.Byte
) : (VoiceBody, kotlin.String) -> Unit {
    init {
        // A voice downloaded on tap (m0_2 kind 7) is played by the same shared player.
        com.xiaomi.push.m0_2.voicePlayer = { path, key -> VoicePlayerHolder.playerState.e(path, key) }
    }

    override operator fun `invoke`(body: VoiceBody, playKey: kotlin.String) {
        val player = VoicePlayerHolder.playerState
        val mediaPlayer = player.d as MediaPlayer?
        if (mediaPlayer != null && mediaPlayer.isPlaying && player.a as kotlin.String? == playKey) {
            player.f()
        } else {
            val localPath = body.localPath
            val url = body.url
            // Order of sources: the message's local file, then the cached download, then a new
            // download.
            if (localPath.isNotEmpty() && File(localPath).exists()) {
                player.e(localPath, playKey)
            } else {
                val internalFolder =
                    AppConfig.cacheDir +
                        channelType.toInt() + "/" + channelId + "/"
                // x_2.m (ensureDirectory) of the library-copy class, inlined: the folder is made when missing.
                File(internalFolder).let { if (!it.exists()) it.mkdirs() }
                // The query is dropped first: "a.mp3?t=1" gives "mp3"; no dot gives "amr".
                val extension = url
                    .substringBefore('?')
                    .substringAfterLast('/')
                    .substringAfterLast('.', "")
                    .ifEmpty { "amr" }
                // The cache path is per channel type and id, with the file named by playKey.
                val voicePath = "$internalFolder$playKey.$extension"
                if (File(voicePath).exists()) {
                    player.e(voicePath, playKey)
                } else if (url.isNotEmpty()) {
                    DownloadManager.instance.download(
                        AppConfig.getShowUrl(url),
                        voicePath,
                        com.xiaomi.push.m0_2(voicePath, 7, playKey, false),
                    )
                }
            }
        }
    }
}

/** The voice tap action under the name the chat screen uses. */
typealias ChannelAction = VoicePlayAction

/*
 * The voice player the chat's voice bubbles share (VoicePlayerHolder.playerState): a is the key of
 * the voice playing, b the position to start from, c the screens' TextPosters, d the MediaPlayer,
 * e the main-thread Handler and f_2 the progress poller.
 */

@Suppress("UNCHECKED_CAST")
private val n1_2.listeners: ArrayList<TextPoster>
    get() = c as ArrayList<TextPoster>

/**
 * Plays the voice file at [path] under [playKey]. The voice playing before is stopped first; the
 * same key resumes from the position it was paused at, another key starts from the beginning.
 */
fun n1_2.e(path: String, playKey: String) {
    val previousKey = a as String?
    stopPlayer()
    if (previousKey != playKey) {
        b = 0
        if (previousKey != null) {
            for (poster in listeners) poster.postText(previousKey)
        }
    }
    a = playKey
    for (poster in listeners) poster.setValue(playKey)
    val player = MediaPlayer()
    d = player
    player.setOnPreparedListener(VoicePreparedListener(this))
    player.setOnErrorListener(VoicePlayErrorListener(this, path))
    try {
        player.setDataSource(path)
        player.prepareAsync()
    } catch (e: Exception) {
        player.release()
        d = null
        for (poster in listeners) poster.postText(playKey)
    }
}

/** Pauses the voice playing: the poller stops, the position is kept and the screens are told it ended. */
fun n1_2.f() {
    val player = d as MediaPlayer? ?: return
    b = try {
        player.currentPosition
    } catch (e: IllegalStateException) {
        0
    }
    stopPlayer()
    (a as String?)?.let { key -> for (poster in listeners) poster.postText(key) }
}

private fun n1_2.stopPlayer() {
    (e as Handler).removeCallbacks(f_2 as Runnable)
    val player = d as MediaPlayer? ?: return
    d = null
    try {
        if (player.isPlaying) player.stop()
    } catch (e: IllegalStateException) {
        // Not prepared yet: nothing to stop.
    }
    player.release()
}

/**
 * DisposableEffect body of the chat screen: while the screen is shown, the voice player writes the
 * key of the voice playing into [playingVoice] and its progress (0..1) into [progress].
 */
fun VoicePlaybackEffect(
    playingVoice: MutableState<Any?>,
    progress: MutableFloatState
): DisposableEffectScope.() -> DisposableEffectResult = {
    val player = VoicePlayerHolder.playerState
    @Suppress("UNCHECKED_CAST")
    val poster = TextPoster(playingVoice, progress)
    player.listeners.add(poster)
    onDispose {
        player.listeners.remove(poster)
    }
}

package com.cyrovio.uikit.chat

import android.app.Application
import android.media.MediaPlayer
import android.os.Looper
import motion.VoicePlayerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * A voice bubble's tap: its local file plays in the shared player, a second tap pauses it where it
 * was, and a file the player can't open ends the playback at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoicePlaybackTest {
    @Test
    fun tapPlaysThenPauses() {
        val file = File.createTempFile("voice", ".amr").apply { writeBytes(ByteArray(16)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(3000, 0))
        val tap = VoicePlayAction("u2", 1)
        val body = VoiceBody(3, "", file.absolutePath, emptyList<Any>())
        val state = VoicePlayerHolder.playerState

        tap(body, "msg-1")
        shadowOf(Looper.getMainLooper()).idle()
        val player = state.d as MediaPlayer
        assertTrue(player.isPlaying)
        assertEquals("msg-1", state.a)

        tap(body, "msg-1")
        assertNull(state.d)
        assertEquals("msg-1", state.a)

        // Another voice whose file the player can't read: nothing is left playing.
        val broken = File.createTempFile("broken", ".amr")
        tap(VoiceBody(1, "", broken.absolutePath, emptyList<Any>()), "msg-2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, state.b)
        assertTrue(state.d == null || !(state.d as MediaPlayer).isPlaying)
    }
}

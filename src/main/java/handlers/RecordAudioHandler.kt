/*
 * onRecordStart fills the shared state (mediaRecorder, outputFile, startedAt) and posts tick,
 * which re-posts itself every 100 ms while mediaRecorder is set and calls onRecordStop once
 * MAX_MILLIS has passed. Both onRecordStop and onRecordCancel end through stopRecorder, which
 * clears mediaRecorder and removes tick, and then through resetView, which puts the panel back as
 * it was before the press. Here the wave view's amplitude list is read and cleared only inside
 * synchronized blocks on that view.
 */
package handlers

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.SystemClock
import android.util.Base64
import android.view.View
import android.widget.TextView
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.msgmodel.WKVoiceContent
import com.cyrovio.uikit.view.voice.LineWaveVoiceView
import com.cyrovio.uikit.view.voice.RecordAudioView
import conversation.ConversationContext
import voice.VoiceRecordHolder
import java.io.File

/**
 * The voice recording panel's press handling for the open chat (the panel's views are in
 * [VoiceRecordHolder.recorder]): a press records into the cache with the microphone, the wave
 * and countdown follow the volume every 100 ms, a release of at least one second sends a voice
 * message to the chat's channel, and a slide up cancels. A recording stops by itself at 60 s.
 */
class RecordAudioHandler(private val conversationContext: ConversationContext) : RecordAudioView.IRecordAudioListener {

    private var mediaRecorder: MediaRecorder? = null
    private var outputFile: File? = null
    /**
     * Taken from elapsedRealtime, which wall-clock changes do not move; it measures both the 60 s
     * limit and the length that is sent.
     */
    private var startedAt = 0L

    private val tick = object : Runnable {
        override fun run() {
            val recorder = mediaRecorder ?: return
            val elapsed = SystemClock.elapsedRealtime() - startedAt
            if (elapsed >= MAX_MILLIS) {
                onRecordStop()
                return
            }
            // getMaxAmplitude is the peak since the last call (0..32767), shown as 0..100.
            val volume = try { recorder.maxAmplitude * 100 / 32767 } catch (e: RuntimeException) { 0 }
            (holder.i as? LineWaveVoiceView)?.apply {
                addAmplitude(volume)
                // Rounds the remaining time up: at 58 500 ms elapsed, (1 500 + 999) / 1000 = 2
                // seconds. At 59 999 ms it still shows 1, so the countdown never reads 0 while
                // recording.
                setTimeLeft(((MAX_MILLIS - elapsed + 999) / 1000).toInt())
            }
            holder.c?.postDelayed(this, 100)
        }
    }

    private val holder: VoiceRecordHolder get() = VoiceRecordHolder.recorder

    override fun onRecordStart(): Boolean {
        if (conversationContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Asks for the microphone with request code 12 and returns false without recording;
            // nothing here restarts the press after the answer.
            conversationContext.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 12)
            return false
        }
        val dir = File(conversationContext.cacheDir, "voice")
        dir.mkdirs()
        // Named by the current wall-clock milliseconds, so each press writes a new file under
        // cache/voice.
        val file = File(dir, "${System.currentTimeMillis()}.m4a")
        val recorder = MediaRecorder()
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setAudioChannels(1)
            recorder.setAudioSamplingRate(44100)
            recorder.setAudioEncodingBitRate(96000)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            // A failure in setup or start releases the recorder and leaves mediaRecorder unset, so
            // stopRecorder later finds nothing to stop.
            recorder.release()
            return false
        }
        mediaRecorder = recorder
        outputFile = file
        startedAt = SystemClock.elapsedRealtime()
        (holder.i as? LineWaveVoiceView)?.apply {
            synchronized(this) { amplitudes.clear() }
            visibility = View.VISIBLE
        }
        (holder.g as? TextView)?.apply {
            visibility = View.VISIBLE
            text = holder.b?.getOrNull(1) ?: text
        }
        holder.h?.visibility = View.INVISIBLE
        holder.c?.postDelayed(tick, 100)
        return true
    }

    override fun onRecordStop() {
        val elapsed = SystemClock.elapsedRealtime() - startedAt
        val file = outputFile
        // Cleared before stopping, so a repeated stop finds no file and neither sends nor deletes
        // anything.
        outputFile = null
        val stopped = stopRecorder()
        // Truncated to whole seconds: 1 999 ms gives 1 and is sent, while 999 ms gives 0 and the
        // file is deleted.
        val seconds = (elapsed / 1000).toInt()
        // Recordings shorter than a second are dropped.
        if (stopped && file != null && seconds > 0) {
            val content = WKVoiceContent(file.absolutePath, seconds)
            val wave = holder.i as? LineWaveVoiceView
            if (wave != null) {
                // Zero samples are stored as 2, and the byte list becomes the Base64 waveform sent
                // with the message.
                val samples = synchronized(wave) { wave.amplitudes.map { if (it == 0) 2.toByte() else it.toByte() } }
                content.waveform = Base64.encodeToString(samples.toByteArray(), Base64.NO_WRAP)
            }
            val channelId = conversationContext.intent.getStringExtra("cid") ?: ""
            // The type defaults to 1 when the intent has no ctype extra. A channel the SDK does
            // not return is built from its id and type alone.
            val channelType = conversationContext.intent.getByteExtra("ctype", 1)
            val channel = WKIM.getInstance().channelManager.getChannel(channelId, channelType)
                ?: WKChannel(channelId, channelType)
            WKIM.getInstance().msgManager.send(content, channel)
        } else {
            file?.delete()
        }
        resetView()
    }

    override fun onRecordCancel() {
        stopRecorder()
        outputFile?.delete()
        resetView()
    }

    override fun onSlideTop() {
        holder.h?.visibility = View.VISIBLE
    }

    override fun onFingerPress() {
        holder.h?.visibility = View.INVISIBLE
    }

    /** Stops and releases the recorder; false when nothing usable was recorded. */
    private fun stopRecorder(): Boolean {
        val recorder = mediaRecorder ?: return false
        // Cleared before stop() so a repeated call returns false at once; removing tick ends the
        // 100 ms loop.
        mediaRecorder = null
        holder.c?.removeCallbacks(tick)
        return try {
            recorder.stop()
            true
        } catch (e: RuntimeException) {
            // stop() throws when no audio was captured.
            false
        } finally {
            // Released in every case, also when stop() throws.
            recorder.release()
        }
    }

    private fun resetView() {
        (holder.i as? LineWaveVoiceView)?.apply {
            synchronized(this) {
                recording = false
                waveHeights.clear()
                // The wave heights go back to defaultHeights and the countdown text goes back to
                // the full minute.
                defaultHeights.forEach { waveHeights.add(it) }
                timeText = " 倒计时 1:00 "
            }
            visibility = View.INVISIBLE
            postInvalidate()
        }
        (holder.g as? TextView)?.apply {
            visibility = View.VISIBLE
            text = holder.b?.getOrNull(0) ?: text
        }
        holder.h?.visibility = View.INVISIBLE
    }

    private companion object {
        /**
         * The point at which tick stops the recording by itself, and the start value of the
         * countdown.
         */
        const val MAX_MILLIS = 60_000L
    }
}

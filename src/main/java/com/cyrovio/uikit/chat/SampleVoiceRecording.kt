/*
 * Drives the recording waveform and timer from one polling loop that runs while the shared
 * recording flag reads true. Reaching the limit hands off to finishVoiceRecording with cancel
 * false.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.voice.VoiceRecorderManager
import kotlinx.coroutines.delay

/** Samples the recorder volume every 100 ms while recording, keeping the last 48 values; stops the recording at 60 seconds. */
internal suspend fun sampleVoiceRecording(
    amplitudes: SnapshotStateList<Float>,
    recording: MutableState<Boolean>,
    elapsedSec: MutableIntState,
    voicePath: MutableState<String?>,
    chatActivity: ChatDetailActivity,
) {
    var elapsedMs = 0
    // The flag is re-read on every tick, so clearing it elsewhere ends the loop after at most one
    // more sample.
    while (ChatDetailScreenUtils.readMutableBoolean(recording)) {
        delay(100)
        elapsedMs += 100
        val amp = VoiceRecorderManager.getInstance().getVolume()
        amplitudes.add(amp)
        if (amplitudes.size > 48) amplitudes.removeAt(0)
        // Seconds update only on exact multiples of 1000 ms, so at 2300 ms elapsedSec still reads
        // 2.
        if (elapsedMs % 1000 == 0) elapsedSec.intValue = elapsedMs / 1000
        if (elapsedSec.intValue >= 60) {
            finishVoiceRecording(
                recording,
                elapsedSec,
                voicePath,
                chatActivity,
                cancel = false,
            )
            break
        }
    }
}

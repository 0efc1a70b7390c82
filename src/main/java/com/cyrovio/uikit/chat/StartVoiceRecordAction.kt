package com.cyrovio.uikit.chat

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.cyrovio.uikit.view.voice.AudioRecordManager.RecordStatus
import app.voice.VoiceRecorderManager
import java.io.File
import java.util.UUID

/**
 * Starts recording a fresh m4a into the external cache dir, asking for the microphone permission
 * first when it is missing.
 */
internal class StartVoiceRecordAction(
    private val activity: ChatDetailActivity?,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val selection: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
    private val audioPath: MutableState<String?>,
    private val recordState: MutableIntState,
    private val sendPending: MutableState<Boolean>,
    private val recordingVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Without an activity nothing happens, not even a permission request.
        val context = activity ?: return
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Only the request is launched. Recording does not start here, and the grant result
            // goes to the launcher's registered callback.
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            return
        }
        // Removing the dashes from a random UUID gives a 32-character name, so each recording gets
        // a new file.
        val path = context.externalCacheDir?.absolutePath + File.separator +
            UUID.randomUUID().toString().replace("-", "") + ".m4a"
        audioPath.value = path
        selection.clear()
        // The record state and send flag are reset so a previous recording's values do not carry
        // over.
        recordState.intValue = 0
        sendPending.value = false
        val recorder = VoiceRecorderManager.getInstance()
        // The path and READY status are set on the recorder before start2 is called.
        recorder.outputPath = path
        recorder.status = RecordStatus.READY
        VoiceRecorderManager.getInstance().start2()
        recordingVisible.value = true
    }
}

/** The hold-to-talk start under the name the chat body uses. */
internal typealias LauncherAction = StartVoiceRecordAction

/**
 * The hold-to-talk release (its argument tells whether the recording was cancelled by sliding
 * away): ends the recording and sends it as a voice message unless cancelled or too short.
 */
internal class ActivityCallback(
    private val isRecording: MutableState<Boolean>,
    private val duration: MutableIntState,
    private val filePath: MutableState<String?>,
    private val activity: ChatDetailActivity?,
) : (Any?) -> Unit {
    override fun invoke(cancel: Any?) {
        finishVoiceRecording(isRecording, duration, filePath, activity, cancel as Boolean)
    }
}

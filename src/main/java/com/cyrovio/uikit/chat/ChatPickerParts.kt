/*
 * Two pieces of the chat screen's UI. The first is a permission callback: if the microphone is
 * refused, it tells the user; if granted, it points the shared voice recorder at a new m4a file,
 * starts it, and sets the state the recording UI reads (path, record state, visibility). The
 * second is a lazy list item in compiled form that draws the picker's "new chat" row, which calls
 * onClick when tapped.
 */
package com.cyrovio.uikit.chat

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.voice.VoiceRecorderManager
import com.cyrovio.uikit.view.voice.AudioRecordManager.RecordStatus
import java.io.File
import java.util.UUID

/**
 * The microphone permission's result: once granted, recording starts into a fresh m4a in the
 * external cache dir (as the hold-to-talk start does); refused, the user is told.
 */
internal fun onPermissionResult(
    audioPath: MutableState<String?>,
    recordState: MutableIntState,
    recordingVisible: MutableState<Boolean>,
    activity: ChatDetailActivity?,
    granted: Boolean,
) {
    // A null activity ends the callback at once, with no toast and no state change.
    val context = activity ?: return
    if (!granted) {
        Toast.makeText(context, "需要录音权限才能发送语音", Toast.LENGTH_SHORT).show()
        return
    }
    // Dashes are stripped from the random UUID, so the file name is 32 hex digits plus ".m4a".
    val path = context.externalCacheDir?.absolutePath + File.separator +
        UUID.randomUUID().toString().replace("-", "") + ".m4a"
    audioPath.value = path
    // The record state goes back to 0 before the new recording starts.
    recordState.intValue = 0
    val recorder = VoiceRecorderManager.getInstance()
    // The output path and the READY status are set on the shared recorder before start2 is called.
    recorder.outputPath = path
    recorder.status = RecordStatus.READY
    recorder.start2()
    recordingVisible.value = true
}

/** Header item of the chat picker: a row that starts a new chat. */
internal class NewChatItemContent(
    private val onClick: () -> Unit,
    private val theme: ThemeColors,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When the flags under mask 0x11 equal 0x10 and the composer is skipping, the whole group
        // is skipped and the row is not redrawn.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val content: @Composable () -> Unit = {
            Text(
                text = "创建新的聊天",
                color = theme.textAccent,
                fontSize = 15.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 14.dp),
            )
        }
        // The lambda is called in its compiled (Composer, Int) form, with 1 passed as the changed
        // flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}

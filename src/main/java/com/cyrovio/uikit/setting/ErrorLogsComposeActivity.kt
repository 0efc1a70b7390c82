package com.cyrovio.uikit.setting

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.chat.util.BottomSheetDialogs
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.entity.BottomSheetItem
import java.io.File

/** One line of an error log: when, how bad, what. */
data class ErrorLogEntity(val time: String, val level: String, val content: String)

/** A log file picked on the error log screen. */
class LogFileInfo(@JvmField val path: String)

/** 错误日志页面 Compose Activity: the files of the app's log folder, newest first. */
class ErrorLogsComposeActivity : L8ComposeActivity() {
    @JvmField
    val logsState: MutableState<List<File>> = mutableStateOf(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadLogs()
        setL8Content { SettingsScreenLambda(this, 1).invoke(currentComposer, 0) }
    }

    fun loadLogs() {
        val files = File(filesDir, "log").listFiles()?.filter { it.isFile } ?: emptyList()
        logsState.value = files.sortedByDescending { it.lastModified() }
    }

    /**
     * A log row: delete it. (Forwarding, ForwardFileClick, joins this menu once its
     * MultiTypeHandler is in the build.)
     */
    fun showLogMenu(file: File) {
        val items = listOf(
            BottomSheetItem("删除", 0, DeleteLogClick(LogFileInfo(file.path), this)),
        )
        BottomSheetDialogs.show(this, file.name, items)
    }
}

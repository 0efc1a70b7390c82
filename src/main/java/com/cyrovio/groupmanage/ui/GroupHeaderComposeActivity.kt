package com.cyrovio.groupmanage.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableIntStateOf
import androidx.fragment.app.v0_2
import app.action.GroupAvatarHelper
import com.cyrovio.base.base.L8ComposeActivity
import state.AppContextHolder

/**
 * Compose-backed host for [GroupHeaderContent].
 *
 * Reads `intent.getStringExtra("groupNo")` and registers [resultLauncher] for
 * activity results handled by [GroupAvatarHelper].
 */
class GroupHeaderComposeActivity : L8ComposeActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var groupNo: String

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /** The group's no and the crop screen's launcher under the names the avatar callbacks read. */
    val groupNO: String get() = groupNo
    val cropLauncher: ActivityResultLauncher<Intent> get() = resultLauncher

    /**
     * Counter passed to [GroupHeaderContent] as its refresh key.
     */
    val refreshCounter = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        groupNo = intent.getStringExtra("groupNo").orEmpty()

        // Registered before setL8Content, because result launchers must be registered before the
        // activity reaches STARTED.
        resultLauncher =
            registerForActivityResult(
                v0_2(4),
                GroupAvatarHelper(this),
            )

        setL8Content {
            GroupHeaderContent(
                groupNo = groupNo,
                resultLauncher = resultLauncher,
                refreshKey = refreshCounter.intValue,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, including the first one after onCreate.
        AppContextHolder.resumeFlag = true
    }
}

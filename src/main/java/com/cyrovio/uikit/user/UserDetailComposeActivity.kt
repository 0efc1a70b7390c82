package com.cyrovio.uikit.user

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.mutableIntStateOf
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.config.AppConfig

class UserDetailComposeActivity : L8ComposeActivity() {
    /**
     * Starts at 0 and reaches 1 on the first onResume, so each new value marks one return.
     */
    val resumeCount = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uid = intent.getStringExtra("uid").orEmpty()
        // Read under the key "groupID"; if missing, it becomes an empty string.
        val groupId = intent.getStringExtra("groupID").orEmpty()

        // The own profile is shown by MyInfoComposeActivity instead.
        if (uid == AppConfig.getUid()) {
            com.cyrovio.uikit.fragment.navigateUserDetail(this)
            // Finishing and returning before setL8Content means this activity never draws anything
            // for the own uid.
            finish()
            return
        }

        setL8Content {
            UserDetailScreen(
                uid = uid,
                groupId = groupId,
                resumeCount = resumeCount.intValue,
                onBack = ::finish
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Counted so the screen reloads whenever the activity comes back.
        resumeCount.intValue = resumeCount.intValue + 1
    }

    /** Read by the member click handlers before they build the intent (extras "uid"/"groupID", "groupId"). */
    companion object
}

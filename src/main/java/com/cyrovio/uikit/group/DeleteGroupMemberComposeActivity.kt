package com.cyrovio.uikit.group

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

/** Compose container for the group member delete flow. */
class DeleteGroupMemberComposeActivity : L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string rather than null.
        val groupId = intent.getStringExtra("groupId").orEmpty()
        setL8Content {
            DeleteGroupMemberScreen(
                groupId = groupId,
                onFinish = ::finish,
            )
        }
    }

    /** Read by the member click handlers before they build the intent (extras "uid"/"groupID", "groupId"). */
    companion object
}

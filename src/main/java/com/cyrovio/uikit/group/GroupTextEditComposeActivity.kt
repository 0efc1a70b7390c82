package com.cyrovio.uikit.group

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

/**
 * Edits a text of group "groupNo": entry mode 1 its name (owner and managers), any other mode the
 * user's nickname in the group. Opened by openGroupTextEdit / startTextEdit.
 */
class GroupTextEditComposeActivity : L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entryMode = intent.getIntExtra("entryMode", 1)
        val title = if (entryMode == 1) "群聊名称" else "我在本群的昵称"
        val maxLength = if (entryMode == 1) 20 else 10
        val content = GroupTextEditContent(title, maxLength, this)
        setL8Content {
            content.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}

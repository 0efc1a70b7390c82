package com.cyrovio.advanced.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.cyrovio.base.base.L8ComposeActivity

/**
 * 已读用户名单。
 */
class ReadMsgMembersComposeActivity : L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the screen always gets non-null ids.
        val messageId = intent.getStringExtra("message_id").orEmpty()
        val groupNo = intent.getStringExtra("group_no").orEmpty()
        setL8Content {
            ReadMsgMembersScreen(
                args = ReadMsgMembersParams(
                    messageId = messageId,
                    groupNo = groupNo,
                ),
                onBack = ::finish,
            )
        }
    }
}

/** What the read-members screen is opened with: the message, and the group it was sent in. */
data class ReadMsgMembersParams(val messageId: String, val groupNo: String)

/**
 * The read-members screen of [args]' message. The group is not handed on: the screen reads the
 * channel from the message itself. No description row is shown above the list.
 */
@Composable
fun ReadMsgMembersScreen(args: ReadMsgMembersParams, onBack: () -> Unit) {
    ReadMsgMembersScreen(messageID = args.messageId, description = "", onBack = onBack)
}

package com.cyrovio.advanced.ui

import android.os.Bundle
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

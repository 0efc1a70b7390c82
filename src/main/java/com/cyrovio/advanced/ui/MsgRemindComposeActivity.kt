/*
 * Shows the message reminder settings for the channel named in the intent, with a callback that
 * closes the activity.
 */
package com.cyrovio.advanced.ui

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

/**
 * 描述：消息提醒
 */
class MsgRemindComposeActivity:L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channelID = intent.getStringExtra("channelID")?:""
        // Unlike the background screens, channelType defaults to 1 here.
        val channelType = intent.getByteExtra("channelType", 1)

        setL8Content {
            MsgRemindContent(channelID,channelType,FinishMsgRemindAction(this@MsgRemindComposeActivity))
        }

    }
}

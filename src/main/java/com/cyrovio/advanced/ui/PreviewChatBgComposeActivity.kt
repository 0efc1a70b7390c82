/*
 * Shows a preview of one chat background. Its intent extras are gathered into a
 * PreviewChatBgParams, and the screen gets a callback that closes the activity.
 */
package com.cyrovio.advanced.ui

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

/**
 * 描述：预览聊天背景
 */
class PreviewChatBgComposeActivity:L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing string extras become empty strings and missing numeric extras become 0.
        val url = intent.getStringExtra("url")?:""
        val channelID = intent.getStringExtra("channelID")?:""
        val lightColors = intent.getStringExtra("lightColors")?:""
        val darkColors = intent.getStringExtra("darkColors")?:""
        val channelType = intent.getByteExtra("channelType",0)
        // isSvg and isLocal are carried as ints, not booleans.
        val isSvg = intent.getIntExtra("isSvg",0)
        val isLocal = intent.getIntExtra("isLocal",0)

        val params = PreviewChatBgParams(url,channelID,channelType,isSvg,isLocal,lightColors,darkColors)

        setL8Content {
            PreviewChatBgScreen(params,FinishPreviewAction(this@PreviewChatBgComposeActivity))
        }

    }

    /**
     * Shared by every instance, and nothing in this activity resets it.
     */
    companion object {
        /** The preview's starting mode, read by its content lambda (ReadDetailComposeLambda kind 0): 0, the background as saved. */
        @JvmField
        var initialMode: Int = 0
    }
}

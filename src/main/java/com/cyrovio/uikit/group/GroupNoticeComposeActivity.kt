/*
 * Reads the group number and old notice from the launching intent, each defaulting to an empty
 * string, and invokes ComposeLambdaWrapper with them and this activity inside setL8Content.
 */
package com.cyrovio.uikit.group

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

class GroupNoticeComposeActivity : L8ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val groupNo = intent.getStringExtra("groupNo") ?: ""
        val oldNotice = intent.getStringExtra("oldNotice") ?: ""

        setL8Content {
            ComposeLambdaWrapper(groupNo, oldNotice, this).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}

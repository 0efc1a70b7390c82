/*
 * Reads the group number from the channelId extra and renders the group detail screen through
 * ComposeScreenRenderer.
 */
package com.cyrovio.uikit.group

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

public class GroupDetailComposeActivity : L8ComposeActivity() {

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing extra becomes an empty string.
    val groupNo = intent.getStringExtra("channelId") ?: ""
    setL8Content {
      ComposeScreenRenderer(groupNo, this@GroupDetailComposeActivity, 1).invoke(androidx.compose.runtime.currentComposer, 0)
    }
  }
}

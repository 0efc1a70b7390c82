/*
 * Hosts one showcase section as this activity's Compose content.
 */
package com.cyrovio.designsystem

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.showcase.ShowcaseComponents

class L8ShowcaseActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calls the section's composable lambda directly, passing the current composer and 0 as
        // its two arguments.
        setContent { ShowcaseComponents.sectionTwo.invoke(currentComposer, 0) }
    }
}

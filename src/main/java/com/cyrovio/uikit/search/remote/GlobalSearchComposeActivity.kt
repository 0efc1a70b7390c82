/*
 * Activity whose onCreate passes setL8Content a GlobalSearchContentLambda built with this
 * activity, wrapped by a_2 with a fixed number and true.
 */
package com.cyrovio.uikit.search.remote

import android.os.Bundle
import androidx.compose.runtime.internal.a_2
import com.cyrovio.base.base.L8ComposeActivity

class GlobalSearchComposeActivity : L8ComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content(a_2(-2073543343, GlobalSearchContentLambda(this), true))
    }
}

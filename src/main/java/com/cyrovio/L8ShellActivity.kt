/*
 * Sets the composable L8App as this activity's content, then queues a runnable on the decor view
 * so it runs on the main thread after onCreate returns.
 */
package com.cyrovio

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.cyrovio.base.base.L8ComposeActivity

@StabilityInferred(parameters = 0)
class L8ShellActivity : L8ComposeActivity() {
    @Override
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content { L8App() }
        getWindow().getDecorView().post(androidx.camera.camera2.internal.k_2(1))
    }
}

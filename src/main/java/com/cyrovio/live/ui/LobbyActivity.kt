package com.cyrovio.live.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

/**
 * 游戏大厅页：承载 [LobbyFragment]（大厅视图模型按 Activity 共享，返回键由 Fragment 处理，最后一步 finish 本页）。
 */
class LobbyActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, LobbyFragment()).commitNow()
        }
    }
}

package com.cyrovio.groupmanage.ui

import account.presenter.AuthView
import android.os.Bundle
import app.action.ActionRunner
import com.cyrovio.base.base.L8ComposeActivity

/**
 * Compose-backed host for [GroupManageContent].
 *
 * [presenter] is created lazily; [onAuthSuccess] bumps [counter], which the content
 * reads as its refresh key. The intent carries `groupId`.
 */
class GroupManageComposeActivity : L8ComposeActivity(), AuthView {

    val counter = androidx.compose.runtime.mutableIntStateOf(0)
    /**
     * Because lazy caches the instance, the content gets the same presenter on every
     * recomposition.
     */
    val presenter by lazy { ActionRunner(this, this) }

    /** The presenter and the refresh key under the names the compiled content reads them by. */
    val groupState: androidx.compose.runtime.State<Any?> by lazy { androidx.compose.runtime.mutableStateOf<Any?>(presenter) }

    val countState: androidx.compose.runtime.MutableIntState
        get() = counter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val groupId = intent.getStringExtra("groupId").orEmpty()
        setL8Content {
            GroupManageContent(
                groupId = groupId,
                chatPwdModePresenter = presenter,
                chatPwdModeRefreshKey = counter.intValue,
            )
        }
    }

    /**
     * Errors and loading state are ignored on this screen.
     */
    override fun showError(msg: String) = Unit

    override fun hideLoading() = Unit

    /**
     * Success keeps this screen open; a changed key value makes the content recompose.
     */
    override fun onAuthSuccess() {
        // Bump the refresh counter read by the content.
        counter.intValue++
    }
}

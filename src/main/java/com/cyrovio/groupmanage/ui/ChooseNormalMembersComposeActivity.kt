/*
 * Shows the member chooser for a group and passes itself to it as the AuthView. When the content
 * reports success through onAuthSuccess, the screen returns RESULT_OK and closes.
 */
package com.cyrovio.groupmanage.ui

import account.presenter.AuthView
import android.os.Bundle
import app.action.ActionRunner
import app.action.ChooseNormalMembersContent
import com.cyrovio.base.base.L8ComposeActivity

/**
 * Activity hosting [ChooseNormalMembersContent]; finishes with `RESULT_OK` once
 * [onAuthSuccess] is called.
 */
class ChooseNormalMembersComposeActivity : L8ComposeActivity(), AuthView {

    /**
     * Created on first access with this activity as both arguments; nothing in onCreate reads it.
     */
    val presenter by lazy { ActionRunner(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing groupId becomes an empty string, and a missing type becomes 0.
        val groupId = intent.getStringExtra("groupId").orEmpty()
        val type = intent.getIntExtra("type", 0)
        setL8Content {
            ChooseNormalMembersContent(groupId = groupId, type = type, authView = this)
        }
    }

    /**
     * Errors and loading changes are ignored, so the screen stays open until success.
     */
    override fun showError(msg: String) { }

    override fun hideLoading() { }

    override fun onAuthSuccess() {
        setResult(RESULT_OK)
        finish()
    }
}

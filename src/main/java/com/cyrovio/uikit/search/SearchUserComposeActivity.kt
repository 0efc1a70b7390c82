/*
 * Reads an optional searchKey extra from the launching intent and shows SearchUserScreen with it,
 * passing finish as the close callback.
 */
package com.cyrovio.uikit.search

import android.os.Bundle
import com.cyrovio.base.base.L8ComposeActivity

class SearchUserComposeActivity : L8ComposeActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val searchKey = intent.getStringExtra("searchKey")
        setL8Content { SearchUserScreen(searchKey, ::finish) }
    }
}

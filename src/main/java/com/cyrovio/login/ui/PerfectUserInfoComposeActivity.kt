package com.cyrovio.login.ui

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import com.cyrovio.base.base.L8ComposeActivity

/**
 * Screen state for PerfectUserInfoScreen. userName is a plain var, so changing it does not trigger
 * recomposition.
 */
class PerfectUserInfoComposeActivity : L8ComposeActivity() {

    var userName = ""
    val isLoading = mutableStateOf(false)
    val count = mutableStateOf(0)
    val isSubmitting = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)

    /**
     * A null msg clears errorMessage.
     */
    fun showMessage(msg: String?) {
        errorMessage.value = msg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setL8Content {
            PerfectUserInfoScreen(this@PerfectUserInfoComposeActivity)
        }
    }

}

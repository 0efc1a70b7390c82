/*
 * Maps an index to one click action on the login screen. Indexes 0 and 1 open the privacy or
 * agreement pages in a web view, 2 opens password reset, 3 opens area-code selection, 4 to 6 clear
 * the error message or dialog, and 7 resets the API base URL.
 */
package com.cyrovio.login.ui

import android.content.Intent
import com.cyrovio.base.act.WKWebViewActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import endpoint.EndpointManager

class LoginNavigationAction(
    private val activity: WKLoginComposeActivity,
    private val index: Int,
) : () -> Any {

    /**
     * Always returns Unit. Any index not listed, including negative ones, clears the dialog the
     * same way as index 6.
     */
    override fun invoke(): Any {
        when (index) {
            // Navigate to Privacy Policy
            0 -> {
                // Page names are appended directly to AppConfig.webBaseUrl, so that base must end
                // where the file name can follow.
                val url = AppConfig.webBaseUrl + "privacy_policy.html"
                activity.startActivity(Intent(activity, WKWebViewActivity::class.java).putExtra("url", url))
            }

            // Navigate to User Agreement
            1 -> {
                val url = AppConfig.webBaseUrl + "user_agreement.html"
                activity.startActivity(Intent(activity, WKWebViewActivity::class.java).putExtra("url", url))
            }

            // Navigate to Reset Login Password
            2 -> {
                activity.startActivity(Intent(activity, WKResetLoginPwdComposeActivity::class.java).putExtra("canEditPhone", true))
            }

            // Pick an area code
            3 -> {
                // Launched through areaCodeLauncher rather than startActivity, so the pick comes
                // back as an activity result.
                activity.areaCodeLauncher.launch(Intent(activity, ChooseAreaCodeComposeActivity::class.java))
            }

            4 -> {
                activity.setErrorMessage(null)
            }

            5 -> {
                activity.setErrorMessage(null)
            }

            6 -> {
                activity.dialogState.value = null
            }

            // Handle API Base URL Reset Action
            7 -> {
                // The stored URL is emptied first, then an empty URL is dispatched as
                // update_base_url, and the activity is notified last.
                AppConfigStore.getInstance().putString("api_base_url", "")
                EndpointManager.instance.dispatch("", "update_base_url")
                activity.onApiBaseUrlReset()
            }

            else -> {
                activity.dialogState.value = null
            }
        }
        return Unit
    }

}

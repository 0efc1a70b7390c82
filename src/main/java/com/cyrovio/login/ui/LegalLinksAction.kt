/*
 * Maps index to one click action for the username registration screen. Index 0 opens the user
 * agreement page and any index above 3 opens the privacy policy, both in WKWebViewActivity under
 * the extra "url". Index 1 finishes the activity, and 2 and 3 both clear the error message.
 */
package com.cyrovio.login.ui

import android.content.Intent
import com.cyrovio.base.act.WKWebViewActivity
import com.cyrovio.base.config.AppConfig

class LegalLinksAction(val activity: WKUsernameRegisterComposeActivity, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when(index) {
            0 -> {
                // The file name is appended with no separator, so webBaseUrl must already end with
                // one.
                val url = AppConfig.webBaseUrl + "user_agreement.html"
                activity.startActivity(Intent(activity, WKWebViewActivity::class.java).putExtra("url", url))
            }
            1 -> {
                activity.finish()
            }

            2 -> {
                activity.setErrorMessage(null)
            }
            3 -> {
                activity.setErrorMessage(null)
            }
            else -> {
                val url = AppConfig.webBaseUrl + "privacy_policy.html"
                activity.startActivity(Intent(activity, WKWebViewActivity::class.java).putExtra("url", url))
            }
        }
        return Unit
    }

}

/*
 * Serves as a no-argument click callback for the registration activity, with a kind fixed at
 * construction choosing one action. It can open a web page under the configured web base URL or
 * replace registration with the login screen. It can also launch area code selection through the
 * activity's result launcher, or clear the error message. Kind 4 and every unlisted value,
 * negatives included, all clear the error.
 */
package com.cyrovio.login.ui

import android.content.Intent
import com.cyrovio.base.act.WKWebViewActivity
import com.cyrovio.base.config.ApiConfig

/**
 * 注册页导航处理：打开隐私政策、用户协议，跳转登录，选择区号，清除错误信息。
 */
class NavigationAction(
    private val activity: WKRegisterComposeActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The page name is appended with no separator, so webBaseUrl must end with a slash
                // to form a valid address.
                val url = ApiConfig.webBaseUrl + "privacy_policy.html"
                activity.startActivity(
                    Intent(activity, WKWebViewActivity::class.java)
                        .putExtra("url", url)
                )
            }
            1 -> {
                val url = ApiConfig.webBaseUrl + "user_agreement.html"
                activity.startActivity(
                    Intent(activity, WKWebViewActivity::class.java)
                        .putExtra("url", url)
                )
            }
            2 -> {
                activity.startActivity(Intent(activity, WKLoginComposeActivity::class.java))
                // Finishing removes registration from the back stack, so pressing Back on the
                // login screen does not return here.
                activity.finish()
            }
            3 -> {
                // Going through resultLauncher instead of startActivity lets the chosen area code
                // come back to the callback registered on that launcher.
                activity.resultLauncher.launch(Intent(activity, ChooseAreaCodeComposeActivity::class.java))
            }
            4 -> {
                activity.setErrorMessage(null)
            }
            else -> {
                activity.setErrorMessage(null)
            }
        }
    }
}

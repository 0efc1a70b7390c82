/*
 * Feeds results from three sources back into the login activity. When the loaded app config allows
 * it, API URL editing is switched on. A user-info result either finishes login or starts
 * verification. A successful area-code pick updates both the stored code and its displayed text.
 */
package com.cyrovio.login.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.channel.UserInfoHolder
import com.cyrovio.base.common.ResultListener
import com.cyrovio.base.entity.WKAPPConfig
import com.cyrovio.login.entity.CountryCodeEntity
import app.sort.Callback

class LoginActivityCallbacks(
    private val activity: WKLoginComposeActivity,
) : ResultListener, Callback, ActivityResultCallback<ActivityResult> {

    override fun onAppConfigLoaded(code: Int, message: String, config: WKAPPConfig?) {
        if (config != null && config.can_modify_api_url == 1) {
            activity.canModifyApiUrl.value = true
        }
    }

    override fun invoke(p1: Any?): Any? {
        val info = p1 as UserInfoHolder
        val userInfo = info.userInfo
        // An id of 0 finishes login with the user info; any other id sends the user's uid and
        // phone to verification instead.
        if (info.id == 0) {
            activity.onLoginSuccess(userInfo)
        } else {
            activity.startLoginVerify(userInfo.uid, userInfo.phone)
        }
        return null
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val entity = data?.getParcelableExtra<CountryCodeEntity>("entity")
            if (entity != null) {
                activity.areaCode = entity.code
                // The stored code keeps its full form, while the display drops the first two
                // characters; for example, 0086 is stored as is and shown as +86.
                activity.areaCodeText.value = "+" + entity.code.substring(2)
            }
        }
    }
}

/*
 * Writes two results into a WKRegisterComposeActivity: a config answer from onRegisterResult and a
 * country picked through onActivityResult.
 */
package com.cyrovio.login.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.cyrovio.base.common.ResultListener
import com.cyrovio.base.entity.WKAPPConfig
import com.cyrovio.login.entity.CountryCodeEntity

/**
 * Handles the app config callback and the country code result for the register screen.
 */
class ActivityResultHandler(
    @JvmField val activity: WKRegisterComposeActivity,
) : ActivityResultCallback<ActivityResult>, ResultListener {

    override fun onRegisterResult(resultCode: Int, retMsg: String?, resultData: WKAPPConfig?) {
        if (resultCode == 200) {
            // A null resultData or any register_invite_on other than 1 gives false for both
            // fields.
            val inviteOn = resultData?.register_invite_on == 1
            activity.isPhoneEditable = inviteOn
            activity.isSending.value = inviteOn
            return
        }
        // Codes other than 200 change something only when retMsg is non-empty.
        if (!retMsg.isNullOrEmpty()) {
            activity.setErrorMessage(retMsg)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK; any other code changes nothing.
        if (result.resultCode == -1) {
            val entity = result.data?.getParcelableExtra<CountryCodeEntity>("entity")
            entity?.let {
                val code = it.code
                activity.areaCode = code
                // code needs at least two characters or substring throws; "0086" shows as "+86",
                // while areaCode keeps "0086".
                val number = code.substring(2)
                activity.areaCodeText.value = "+" + number
            }
        }
    }
}

/*
 * Routes network error results and activity results back to login activities. notifyError treats
 * code 200 as success and finishes the activity. Any other code shows msg, when non-empty, as a
 * short toast near the top of the screen. index picks which activity type the stored activity is
 * cast to, while onActivityResult ignores index and always expects WKResetLoginPwdComposeActivity,
 * where it stores a picked country code. Pairing an activity with the wrong index or callback
 * throws ClassCastException.
 */
package com.cyrovio.login.ui

import android.app.Activity
import android.view.Gravity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.login.entity.CountryCodeEntity
import app.net.api.ErrorCallback
import sa.AppContextHolder

open class LoginResultCallback(val activity: L8ComposeActivity, val index: Int) : ErrorCallback, ActivityResultCallback<ActivityResult> {
    override fun notifyError(code: Int, msg: String?) {
        when(index) {
            0 -> {
                val activity = this@LoginResultCallback.activity as PCLoginViewComposeActivity
                if (code == 200) {
                    activity.finish()
                } else {
                    if (!msg.isNullOrEmpty()) {
                        // The toast uses the application context from AppContextHolder rather than
                        // the activity, and is placed 400 pixels below the top edge.
                        val toast = Toast.makeText(AppContextHolder.instance.getContext(), msg, Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.TOP, 0, 400)
                        toast.show()
                    }
                }
            }
            else -> {
                val activity = this@LoginResultCallback.activity as WKWebLoginConfirmComposeActivity
                if (code == 200) {
                    activity.finish()
                } else {
                    if (!msg.isNullOrEmpty()) {
                        val toast = Toast.makeText(AppContextHolder.instance.getContext(), msg, Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.TOP, 0, 400)
                        toast.show()
                    }
                }
            }
        }

    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = this@LoginResultCallback.activity as WKResetLoginPwdComposeActivity
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled result or a missing entity leaves areaCode and the displayed text
            // unchanged.
            val entity: CountryCodeEntity? = result.data?.getParcelableExtra("entity")
            if (entity != null) {
                val code: String = entity.code
                // areaCode keeps the full code, so "0044" is stored as is and displayed as "+44".
                // A code shorter than two characters makes substring throw.
                activity.areaCode = code
                // Shown without the two leading digits of the stored code.
                activity.countryCodeText.value = "+" + code.substring(2)
            }
        }
    }


}

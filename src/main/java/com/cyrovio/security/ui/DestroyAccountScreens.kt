package com.cyrovio.security.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.Toast
import account.presenter.AccountModel
import api.UserApi
import app.net.api.ResultCallback
import app.sort.ConstantsHolder
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.net.entity.CommonResponse

/*
 * Cancelling the account: a code to the account's phone (POST user/sms/destroy), then the code
 * screen, whose right code removes the account (DELETE user/destroy/{code}) and signs out.
 */

private fun toast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    Toast.makeText(common.AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.TOP, 0, 400)
    }.show()
}

/** Sends the code; once it is out, the code screen opens. */
fun sendDestroyAccountCode(context: Context) {
    AccountModel().request(WKBaseModel.createService(UserApi::class.java).destroySmsAccount(), object : ResultCallback {
        override fun onSuccess(data: Any?) {
            val intent = Intent(context, InputDestroyAccountCodeComposeActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        override fun onFailure(errCode: Int, errMsg: String?) = toast(errMsg)
    })
}

/** Checks the code on the server; the account is gone then, and the app goes back to login. */
fun destroyAccount(code: String) {
    if (code.isBlank()) return
    AccountModel().request(WKBaseModel.createService(UserApi::class.java).destroyUser(code.trim()), object : ResultCallback {
        override fun onSuccess(data: Any?) {
            toast((data as? CommonResponse)?.msg)
            ConstantsHolder.lock.dispatch(null, "exit_login")
        }

        override fun onFailure(errCode: Int, errMsg: String?) = toast(errMsg)
    })
}

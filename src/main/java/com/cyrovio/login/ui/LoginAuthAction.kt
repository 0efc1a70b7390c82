/*
 * Runs one of two actions on a LoginAuthComposeActivity, picked by type: 1 and 2 set its
 * errorMessage value to null, while 0 or any other number calls presenter.authLogin with the
 * activity's uid.
 */
package com.cyrovio.login.ui

import functions.ActionLambda

class LoginAuthAction(
    @JvmField val activity: LoginAuthComposeActivity,
    @JvmField val type: Int,
) : ActionLambda {

    override fun invoke(): Unit {
        when (type) {
            0 -> {
                activity.presenter.authLogin(activity.uid)
            }
            1 -> {
                activity.errorMessage.value = null
            }
            2 -> {
                activity.errorMessage.value = null
            }
            else -> {
                activity.presenter.authLogin(activity.uid)
            }
        }
        return Unit
    }
}

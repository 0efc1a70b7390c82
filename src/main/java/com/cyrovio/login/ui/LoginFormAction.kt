/*
 * Runs one of two UI actions chosen by kind, casting its four untyped arguments to what that
 * action needs. Kind 0 searches the country codes and scrolls the list to a match. Any other kind
 * checks the reset-password form and starts the reset request; invoke always returns Unit.
 */
package com.cyrovio.login.ui

import androidx.compose.runtime.MutableState
import com.cyrovio.droid.R
import com.cyrovio.login.entity.CountryCodeEntity
import kotlinx.coroutines.launch
import java.util.Locale

class LoginFormAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> { // scroll to the first area code whose pinyin matches
                val countryCodes = first as List<CountryCodeEntity>
                val scope = second as kotlinx.coroutines.internal.d_2
                val search = third as String
                val lazyListState = fourth as androidx.compose.foundation.lazy.r_2
                // indexOfFirst gives -1 when no entry matches, and an entry with a null pying
                // counts as no match. Uppercasing with Locale.ROOT gives the same result whatever
                // the device locale.
                val matchIndex = countryCodes.indexOfFirst { entity ->
                    entity.pying?.uppercase(Locale.ROOT)?.let { kotlin.text.u_2.i0(it, search, false) } ?: false
                }
                if (matchIndex >= 0) {
                    scope.launch(block = ChooseAreaCodeScrollToIndex(lazyListState, matchIndex, null))
                }
            }

            else -> { // WKResetLoginPwdComposeActivity
                val activity = first as WKResetLoginPwdComposeActivity
                val phone = second as MutableState<String>
                val verCode = third as MutableState<String>
                val pwd = fourth as MutableState<String>
                // If any of the three fields is empty, the action does nothing and shows no
                // message.
                if (phone.value.isNotEmpty() && verCode.value.isNotEmpty() && pwd.value.isNotEmpty()) {
                    // Allowed lengths are 6 to 16 inclusive. A 5-character password shows the
                    // error, while a 6- or 16-character one goes on to the request.
                    if (pwd.value.length < 6 || pwd.value.length > 16) {
                        activity.setErrorMessage(activity.getString(R.string.pwd_length_error))
                    } else {
                         (activity.isLoading).value = true
                        activity.presenter.resetLoginPwd(activity.areaCode, phone.value, verCode.value, pwd.value)
                    }
                }
            }
        }
        return Unit
    }
}

package com.cyrovio.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.login.entity.CountryCodeEntity
import app.chat.util.PinyinHelper
import com.cyrovio.base.common.CallbackRegistry
import login.api.LoginPresenter
import login.api.LoginView

/**
 * Loads country codes through the presenter and publishes them sorted by pinyin. LoginView
 * callbacks not used here are left empty.
 */
class ChooseAreaCodeComposeActivity : L8ComposeActivity(), LoginView {

    var shouldSetResult: Boolean = false

    val countryCodes: MutableState<List<CountryCodeEntity>> =
        mutableStateOf(emptyList())

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        shouldSetResult = intent.getBooleanExtra("set_result", false)
        LoginPresenter(this).loadCountryCodes()

        setL8Content {
            ChooseAreaCodeScreen(this@ChooseAreaCodeComposeActivity)
        }
    }

    override fun onCountryCodesLoaded(list: MutableList<CountryCodeEntity>?) {
        // A null list leaves countryCodes unchanged. Entities with a null or empty name get "#" as
        // pinyin, so the sort always has a string to compare.
        list?.let { source ->
            // Annotate pinyin for each entity
            source.forEach { entity ->
                entity.pying = if (entity.name.isNullOrEmpty()) {
                    "#"
                } else {
                    PinyinHelper.getInstance().toPinyin(entity.name)
                }
            }

            // Bubble sort by pinyin
            for (i in 0 until source.size - 1) {
                // After pass i the last i entries are in place, so each pass checks one pair
                // fewer.
                for (j in 0 until source.size - 1 - i) {
                    val a = source[j].pying
                    val b = source[j + 1].pying
                    // The shared prefix is compared first. When one pinyin is a prefix of the
                    // other, cmp stays 0 and the shorter one goes first.
                    val len = minOf(a.length, b.length)
                    var cmp = 0
                    for (k in 0 until len) {
                        cmp = a[k].compareTo(b[k])
                        if (cmp != 0) {
                            if (cmp > 0) {
                                val temp = source[j]
                                source[j] = source[j + 1]
                                source[j + 1] = temp
                            }
                            break
                        }
                    }
                    if (cmp == 0 && a.length > b.length) {
                        val temp = source[j]
                        source[j] = source[j + 1]
                        source[j + 1] = temp
                    }
                }
            }

            // Publishes a copy of the sorted list.
            countryCodes.value = source.toList()
        }
    }

    /**
     * Hands the chosen country back and closes: extra "entity" (the CountryCodeEntity, e.g. code
     * "0086"), RESULT_COUNTRY (its name) and RESULT_CODE (the code without its leading "00",
     * e.g. "86"). A picker not opened for a result gives it to the screen waiting in
     * CallbackRegistry.
     */
    fun onCountrySelected(entity: CountryCodeEntity) {
        val data = Intent()
            .putExtra("entity", entity)
            .putExtra(RESULT_COUNTRY, entity.name)
            .putExtra(RESULT_CODE, (entity.code ?: "").removePrefix("00"))
        setResult(Activity.RESULT_OK, data)
        if (callingActivity == null && !shouldSetResult) {
            CallbackRegistry.dispatch(ActivityResult(Activity.RESULT_OK, data))
        }
        finish()
    }

    companion object {
        const val RESULT_COUNTRY = "country"
        const val RESULT_CODE = "code"

        /** The Compose stability flag the compiled content lambdas read. */
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }

    override fun onResultWithCode(i: Int, i2: Int, s: String?) {}
    override fun onFailureWithCode(i: Int, s: String?) {}
    override fun onPairResult(s: String?, s2: String?) {}
    override fun onSendCodeResult(i: Int, s: String?) {}
    override fun onLoginSuccess(userInfoEntity: UserInfoEntity) {}
    override fun hideLoading() {}
    override fun showError(s: String?) {}
}

/** The area-code picker under the name the register and reset screens read its result keys by. */
typealias CountryCodeChooseActivity = ChooseAreaCodeComposeActivity

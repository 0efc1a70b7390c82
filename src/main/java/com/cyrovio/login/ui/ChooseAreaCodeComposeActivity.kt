package com.cyrovio.login.ui

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.login.entity.CountryCodeEntity
import app.chat.util.PinyinHelper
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
                    // Only the shared prefix is compared. When one pinyin is a prefix of the
                    // other, cmp stays 0 and the pair keeps its order.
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
                }
            }

            // Publishes a copy of the sorted list.
            countryCodes.value = source.toList()
        }
    }

    override fun onResultWithCode(i: Int, i2: Int, s: String?) {}
    override fun onFailureWithCode(i: Int, s: String?) {}
    override fun onPairResult(s: String?, s2: String?) {}
    override fun onSendCodeResult(i: Int, s: String?) {}
    override fun onLoginSuccess(userInfoEntity: UserInfoEntity) {}
    override fun hideLoading() {}
    override fun showError(s: String?) {}
}

package com.cyrovio.advanced.ui

import androidx.compose.runtime.*
import com.cyrovio.base.entity.UserInfoSetting
import com.cyrovio.security.ui.SecurityComponents
import com.cyrovio.security.ui.UserSettingToggleHandler

/**
 * Settings card content in compiled form (composer, changed); [kind] picks the card. 3: the
 * security page's ways to find the user, the phone-number switch (shown when [showPhone]) and the
 * short-number switch, each saved through UserSettingToggleHandler (1 search_by_phone, 2
 * search_by_short).
 */
class SearchOptionsContent(
    val showPhone: Boolean,
    val phoneState: d1_2,
    val setting: UserInfoSetting,
    val idState: d1_2,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.D()) {
            composer.R()
            return
        }
        val empty = androidx.compose.runtime.i_2.a
        // The phone row is its own group, so hiding it leaves the short-number row's slots in place.
        composer.startReplaceGroup(-1870336210)
        if (showPhone) {
            val phoneChanged = composer.g(phoneState) or composer.i(setting)
            var onPhoneChange = composer.N()
            if (phoneChanged || onPhoneChange === empty) {
                onPhoneChange = UserSettingToggleHandler(setting, phoneState, 1)
                composer.h0(onPhoneChange)
            }
            SecurityComponents.SwitchRow("手机号搜索", phoneState.value, onPhoneChange, composer, 6)
            SecurityComponents.Divider(composer, 0)
        }
        composer.endReplaceGroup()
        val idChanged = composer.g(idState) or composer.i(setting)
        var onIdChange = composer.N()
        if (idChanged || onIdChange === empty) {
            onIdChange = UserSettingToggleHandler(setting, idState, 2)
            composer.h0(onIdChange)
        }
        SecurityComponents.SwitchRow("ID搜索", idState.value, onIdChange, composer, 6)
    }
}

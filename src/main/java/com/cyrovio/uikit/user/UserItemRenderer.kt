/*
 * Renders one lazy-list row chosen by kind, casting the untyped value to what that kind needs: a
 * String for kinds 0 and 1, ThemeColors for any other kind. Kinds 0 and 1 emit a sectionGap-high
 * spacer through b_2.d, then a UserWidgets.section built from a UserInfoComposable. Any other kind
 * draws one fixed hint text through o7_2.b, padded with Dimens values and colored with the
 * ThemeColors secondary text color. Every branch skips its content when the flag test and
 * composer.skipping both hold.
 */
package com.cyrovio.uikit.user

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import ui.AppColors
import ui.Dimens

/**
 * List item content: kind 0 shows a nickname, kind 1 a user id, any other kind the ID change hint.
 */
class UserItemRenderer(private val value: Any?, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val nickname = value as String
                // Both the flag test and the composer's skipping state must hold; if either fails,
                // the spacer and the section are emitted again.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.foundation.layout.b_2.d(composer, Modifier.height(Dimens.sectionGap))
                    // Kind 0 builds UserInfoComposable with 1 and kind 1 builds it with 0, so that
                    // argument is the reverse of the kind.
                    UserWidgets.section(
                        androidx.compose.runtime.internal.g_2.b(-500933879, UserInfoComposable(nickname, 1), composer),
                        composer,
                        6
                    )
                }
            }
            1 -> {
                val userId = value as String
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.foundation.layout.b_2.d(composer, Modifier.height(Dimens.sectionGap))
                    UserWidgets.section(
                        androidx.compose.runtime.internal.g_2.b(1377662194, UserInfoComposable(userId, 0), composer),
                        composer,
                        6
                    )
                }
            }
            else -> {
                // A value that is not ThemeColors throws ClassCastException; UserListContent
                // passes its ThemeColors here with kind 2.
                val info = value as ThemeColors
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The text is fixed; the value only supplies its color.
                    androidx.compose.material3.o7_2.b(
                        "聊吧号一经设置仅可修改一次",
                        Modifier.padding(start = Dimens.horizontalPadding, top = Dimens.smallPadding, end = Dimens.horizontalPadding),
                        info.secondaryTextColor,
                        AppColors.smallTextSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131056
                    )
                }
            }
        }
    }
}

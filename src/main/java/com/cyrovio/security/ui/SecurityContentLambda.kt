package com.cyrovio.security.ui

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.theme.ThemeColors
import com.cyrovio.base.ui.components.l8.renderIn
import dimens.FontSizes

/**
 * Composable bodies of the security screens, called with (scope, composer, flags); [kind] picks
 * one and [arg] is cast to what it needs.
 * - 2: the label of the agreement dialog's second button, "取消" in the primary text color
 *   (arg = ThemeColors); the button itself runs the dismiss action.
 * - 8: the account rows of the security page's last section (arg = Context): device management,
 *   blacklist and account cancellation, each opening its screen through SecurityNavAction.
 */
class SecurityContentLambda(private val arg: Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Nothing to redraw when the flags say unchanged and the composer may skip.
        if (((changed as Int) and 0x11) == 0x10 && c.skipping) {
            c.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            2 -> {
                val colors = arg as ThemeColors
                renderIn(c) { Text("\u53d6\u6d88", color = colors.textPrimary, fontSize = FontSizes.button) }
            }
            else -> {
                val context = arg as Context
                renderIn(c) {
                    // Each action is kept while the context stays the same.
                    val onDevices = remember(context) { SecurityNavAction(context, 2) }
                    val onBlackList = remember(context) { SecurityNavAction(context, 3) }
                    val onDestroy = remember(context) { SecurityNavAction(context, 4) }
                    SecurityScreens.labeledRow("\u767b\u5f55\u8bbe\u5907\u7ba1\u7406", null) { onDevices.invoke() }
                    SecurityScreens.horizontalDivider()
                    SecurityScreens.labeledRow("\u9ed1\u540d\u5355", null) { onBlackList.invoke() }
                    SecurityScreens.horizontalDivider()
                    SecurityScreens.labeledRow("\u6ce8\u9500\u8d26\u53f7", null) { onDestroy.invoke() }
                }
            }
        }
        return Unit
    }
}

/*
 * Serves as a three-argument callback whose mode picks either a Compose label inside a RowScope or
 * the handler for one page of member-search results. Modes 0 to 5 come from the constructor taking
 * ThemeColors and an enabled flag, and they draw a fixed label in the enabled or disabled colour.
 * Mode 6 comes from the activity constructor and writes results into that activity's state, with
 * flag telling a replacing search from one that adds to the shown list. The value field holds the
 * colours or the activity to match the mode.
 */
package com.cyrovio.advanced.ui

import androidx.compose.runtime.*
import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.o7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import com.cyrovio.base.entity.GlobalSearch
import com.cyrovio.uikit.chat.search.member.SearchWithMemberComposeActivity
import dimens.FontSizes
import extras.AppContextHolder
import app.chat.util.t0_2
import app.theme.ThemeColors

/**
 * 搜索动作回调
 */
class SearchActionCallback private constructor(
    private val mode: Int,
    private val value: Any,
    private val flag: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Always mode 6, so invoke takes the search-result branch with replace as flag.
     */
    constructor(activity: SearchWithMemberComposeActivity, replace: Boolean) : this(6, activity, replace)

    /**
     * Mode must be 0 to 5 to get a label; any other number reaches the search-result branch and
     * fails casting the ThemeColors value to the activity.
     */
    constructor(enabled: Boolean, colors: ThemeColors, mode: Int) : this(mode, colors, enabled)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val colors = value as ThemeColors
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // When p3's bits under 0x11 equal 16 and the composer's D() check holds, R() is
                // called and no text is emitted this pass; otherwise the label is drawn.
                if ((changed and 0x11) == 16 && (composer as o_2).D()) {
                    (composer as o_2).R()
                } else {
                    // Mode 0 labels the button 保存 and passes 0L where the other label modes pass
                    // FontSizes.button.
                    o7_2.b(
                        "保存", null, if (flag) colors.enabledColor else colors.disabledColor, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066
                    )
                }
            }

            1 -> {
                val colors = value as ThemeColors
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as o_2).D()) {
                    (composer as o_2).R()
                } else {
                    // Modes 1 to 4 are identical and all labelled 完成; mode 5 differs only in its
                    // text, 确定.
                    o7_2.b(
                        "完成", null, if (flag) colors.enabledColor else colors.disabledColor, FontSizes.button, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058
                    )
                }
            }

            2 -> {
                val colors = value as ThemeColors
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as o_2).D()) {
                    (composer as o_2).R()
                } else {
                    o7_2.b(
                        "完成", null, if (flag) colors.enabledColor else colors.disabledColor, FontSizes.button, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058
                    )
                }
            }

            3 -> {
                val colors = value as ThemeColors
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as o_2).D()) {
                    (composer as o_2).R()
                } else {
                    o7_2.b(
                        "完成", null, if (flag) colors.enabledColor else colors.disabledColor, FontSizes.button, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058
                    )
                }
            }

            4 -> {
                val colors = value as ThemeColors
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as o_2).D()) {
                    (composer as o_2).R()
                } else {
                    o7_2.b(
                        "完成", null, if (flag) colors.enabledColor else colors.disabledColor, FontSizes.button, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058
                    )
                }
            }

            5 -> {
                val colors = value as ThemeColors
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as o_2).D()) {
                    (composer as o_2).R()
                } else {
                    o7_2.b(
                        "确定", null, if (flag) colors.enabledColor else colors.disabledColor, FontSizes.button, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058
                    )
                }
            }

            else -> {
                val activity = value as SearchWithMemberComposeActivity
                // p1 is a Short status, p2 the message shown on failure and p3 the result, which
                // may be null.
                p1 as Short
                p2 as String?
                p3 as GlobalSearch?

                // The screen's loading state is loadingState; noMore ends its paging.
                activity.loadingState.value = false
                // loadingState is cleared before this check, so it ends on errors as well as on
                // success; any status other than 200 shows p2 as a short toast 400 px below the
                // top and leaves messages, page and noMore unchanged.
                if (p1.toInt() != 200) {
                    Toast.makeText(AppContextHolder.instance.e(), p2, Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.TOP, 0, 400)
                        show()
                    }
                } else {
                    val newData = p3?.messages
                    // A null result or a list that t0_2.m accepts sets noMore without touching
                    // messages or page.
                    if (p3 == null || t0_2.m(newData)) {
                        activity.noMore = true
                    } else {
                        val state = activity.messages
                        // Replace the list on a fresh search, otherwise combine with what is shown
                        // Mended: a further page goes after the shown messages (they were put after it).
                        state.value = if (flag) newData!! else kotlin.collections.s.u0(state.value, newData!!)
                        // The page advances only after data has arrived, so an error or an
                        // end-of-data response leaves the page number where it was.
                        activity.page++
                    }
                }
            }
        }
        return Unit
    }
}

/*
 * Draws one of three login screen pieces, chosen by caseIndex. Case 0 and any other value each
 * build a button from a stored LoginClickAction and a LoginButtonLabel. Case 1 draws the
 * update_api string as text. The two button cases follow the same steps and differ only in the
 * action index, the label index and the key passed to g_2.b.
 */
package com.cyrovio.login.ui

import androidx.compose.runtime.*
import androidx.compose.material3.o7_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import com.cyrovio.droid.R
import functions.ActionLambda
import kotlin.Function2 as BinaryLambda
import app.theme.ThemeColors

/**
 * Compose content for the login screen. [caseIndex] 0 and the default case draw a button,
 * 1 draws the update_api text.
 */
class LoginSureButtonContent(
    @JvmField val context: WKLoginComposeActivity,
    @JvmField val colors: ThemeColors,
    @JvmField val caseIndex: Int,
) : BinaryLambda<j_2, Int, Unit> {
    override fun invoke(p1: j_2, p2: Int) {
        when (caseIndex) {
            0 -> {
                // When the low two bits of p2 equal 2 and D() is true, only R() runs and nothing
                // is drawn; p2 = 6 reaches the D() check, while p2 = 0 draws at once.
                if ((p2 and 3) == 2 && (p1 as o_2).D()) {
                    (p1 as o_2).R()
                } else {
                    val composer = p1 as o_2
                    val activity = context
                    val changed = composer.i(activity)
                    var onClick = composer.N()
                    // The action stored through h0 is reused on later calls; a new
                    // LoginClickAction(activity, 5) is built only when i(activity) reports true or
                    // N() returns the i_2.a marker.
                    if (changed || onClick === androidx.compose.runtime.i_2.a) {
                        onClick = LoginClickAction(activity, 5)
                        composer.h0(onClick)
                    }
                    androidx.compose.material3.e_2.m(
                        onClick as ActionLambda, null, false, null, null, null, null, null, null,
                        androidx.compose.runtime.internal.g_2.b(-110660184, LoginButtonLabel(activity, colors, 0), composer),
                        composer, 805306368, 510,
                    )
                }
            }
            1 -> {
                if ((p2 and 3) == 2 && (p1 as o_2).D()) {
                    (p1 as o_2).R()
                } else {
                    val text = context.getString(R.string.update_api)
                    o7_2.b(
                        text, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        p1, 0, 0, 131066,
                    )
                }
            }
            else -> {
                if ((p2 and 3) == 2 && (p1 as o_2).D()) {
                    (p1 as o_2).R()
                } else {
                    val composer = p1 as o_2
                    val activity = context
                    val changed = composer.i(activity)
                    var onClick = composer.N()
                    if (changed || onClick === androidx.compose.runtime.i_2.a) {
                        // Same steps as case 0, but with action index 6 and label index 1.
                        onClick = LoginClickAction(activity, 6)
                        composer.h0(onClick)
                    }
                    androidx.compose.material3.e_2.m(
                        onClick as ActionLambda, null, false, null, null, null, null, null, null,
                        androidx.compose.runtime.internal.g_2.b(-2010881903, LoginButtonLabel(activity, colors, 1), composer),
                        composer, 805306368, 510,
                    )
                }
            }
        }
    }
}

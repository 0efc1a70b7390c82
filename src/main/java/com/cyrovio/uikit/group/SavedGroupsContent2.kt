/*
 * Supplies two composable bodies for the saved-groups screen, chosen by kind. Kind 0 draws the
 * create_new_group text in viewModel.actionTextColor, with an OpenQrOrChooseAction handed to
 * androidx.compose.foundation.f.k. Any other kind reads activity.isEmpty. When it is true, a
 * single fixed text literal is laid out with top padding; otherwise a lazy list whose content is a
 * GroupListLambda is shown. In both kinds the body gives way to R() only when the low two bits of
 * changedArg are 2 and D() returns true.
 */
package com.cyrovio.uikit.group

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.o_2
import com.cyrovio.droid.R
import theme.AppColors
import theme.Dimens
import viewmodel.GroupListViewModel

class SavedGroupsContent2(
    @JvmField val activity: SavedGroupsComposeActivity,
    @JvmField val viewModel: GroupListViewModel,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        // Only 0 is matched, so every other value of kind, not just 1, takes the else branch.
        when (kind) {
            0 -> {
                val composer = composerArg as j_2
                if ((changedArg as Int and 0x3) != 2 || !(composer as o_2).D()) {
                    val text = activity.getString(R.string.create_new_group)
                    val color = viewModel.actionTextColor
                    val fontSize = AppColors.textSize
                    val composerImpl = composer as o_2
                    // The click action is cached through N() and h0. It is replaced only when
                    // i(activity) reports true or the cached value is i_2.a.
                    val changed = composerImpl.i(activity)
                    var onClick = composerImpl.N()
                    if (changed || onClick === i_2.a) {
                        onClick = OpenQrOrChooseAction(activity, 1)
                        composerImpl.h0(onClick)
                    }
                    o7_2.b(
                        text,
                        androidx.compose.foundation.f.k(7, androidx.compose.ui.n_2.a, null, onClick as Function0<*>, false),
                        color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 0, 0, 131056
                    )
                } else {
                    (composer as o_2).R()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as j_2
                if ((changedArg as Int and 0x3) != 2 || !(composer as o_2).D()) {
                    // isEmpty.value is cast to Boolean, so a null or non-Boolean value makes the
                    // cast throw.
                    if (activity.isEmpty.value as Boolean) {
                        val composerImpl = composer as o_2
                        // The two branches pass different integers to X: -468708014 here and
                        // -468461533 below.
                        composerImpl.X(-468708014)
                        val modifier: FillElement = x1_2.c
                        val measurePolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.b, false)
                        val compositeKeyHash = composerImpl.P
                        val localMap: o1_2 = composerImpl.n()
                        val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
                        val factory = androidx.compose.ui.node.g_2.b
                        composerImpl.b0()
                        // O selects between m(factory) and k0(), as in GroupMembersSection. The W
                        // calls below run in either case.
                        if (composerImpl.O) {
                            composerImpl.m(factory)
                        } else {
                            composerImpl.k0()
                        }
                        androidx.compose.runtime.c_2.W(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
                        androidx.compose.runtime.c_2.W(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
                        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                        // The hash setter runs only when O is true or when N() differs from the
                        // hash read from P.
                        if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                            a2_2.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.c_2.W(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
                        val color = viewModel.emptyTextColor
                        val fontSize = AppColors.textSize
                        val topPadding = Dimens.topPadding
                        o7_2.b(
                            "暂无保存的群组",
                            androidx.compose.foundation.layout.b_2.w(androidx.compose.ui.n_2.a, 0.0f, topPadding, 0.0f, 0.0f, 13),
                            color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 6, 0, 131056
                        )
                        // This branch ends with q(true) and then q(false), in that order. The list
                        // branch, which has no b0 call, ends with q(false) alone.
                        composerImpl.q(true)
                        composerImpl.q(false)
                    } else {
                        val composerImpl = composer as o_2
                        composerImpl.X(-468461533)
                        val modifier: FillElement = x1_2.c
                        val changed = composerImpl.i(activity)
                        var content = composerImpl.N()
                        // GroupListLambda(activity, 3) is stored through h0 and reused until
                        // i(activity) reports true or N() returns i_2.a.
                        if (changed || content === i_2.a) {
                            content = GroupListLambda(activity, 3)
                            composerImpl.h0(content)
                        }
                        // Unlike the member list, no list state is passed here, only the modifier
                        // and the cached content.
                        androidx.compose.foundation.lazy.b_2.a(
                            modifier, null, null, false, null, null, null, false,
                            content as Function1<*, *>, composerImpl, 6, 254
                        )
                        composerImpl.q(false)
                    }
                } else {
                    (composer as o_2).R()
                }
                return Unit
            }
        }
    }
}

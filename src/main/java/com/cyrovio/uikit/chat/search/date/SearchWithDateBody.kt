/*
 * Composes the date-search body from month sections shared with the loader. Once loading has
 * finished with no sections, it lays out a full-size node holding a fixed hint text; otherwise it
 * hands listState and a cached ChatBgGridLambda, built from the sections, channel and selection
 * state, to b_2.a.
 */
package com.cyrovio.uikit.chat.search.date

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.foundation.lazy.r_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.snapshots.SnapshotStateList as o_2
import androidx.compose.ui.layout.k0_2
import androidx.compose.ui.q_2
import com.cyrovio.advanced.ui.ChatBgGridLambda
import style.AppColors
import style.Dimens
import app.theme.ThemeColors

class SearchWithDateBody(
    val sections: o_2<MonthSection>,
    val listState: r_2,
    val backDispatcher: androidx.activity.r_2,
    val channelId: String,
    val channelType: Byte,
    val loadedState: d1_2<Boolean>,
    val colors: ThemeColors,
    val selectedKeyState: d1_2<String?>
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.o_2
        // Only when the low two bits of changed equal 2 and D() returns true is R() called instead
        // of emitting content.
        if ((changed and 3) == 2 && composerImpl.D()) {
            composerImpl.R()
        } else {
            val loaded = loadedState.value
            // This branch needs loaded to be true, so before loading completes the list branch
            // runs even with no sections.
            if (loaded && sections.isEmpty()) {
                composerImpl.X(307475306)
                // 内联展开的全屏布局节点：测量策略、局部变量表、修饰符
                val fillModifier: FillElement = x1_2.c
                val measurePolicy: k0_2 = n_2.e(androidx.compose.ui.b_2.b, false)
                val compositeKeyHash = composerImpl.P
                val localMap: o1_2 = composerImpl.n()
                val modifier: q_2 = androidx.compose.ui.a_2.c(composerImpl, fillModifier)
                val factory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                // O chooses between m(factory) and k0(); in both cases the W calls below then
                // write the measure policy, local map and modifier.
                if (composerImpl.O) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                // a2_2.A runs only when O is true or N() differs from the hash read at the start
                // of this branch.
                if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                    a2_2.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(composerImpl, modifier, androidx.compose.ui.node.g_2.d)
                val textColor = this.colors.hintTextColor
                val textSize = AppColors.hintTextSize
                val topPadding = Dimens.topPadding
                val paddingModifier = androidx.compose.foundation.layout.b_2.w(androidx.compose.ui.n_2.a, 0.0f, topPadding, 0.0f, 0.0f, 13)
                // The hint colour comes from the theme, its size from AppColors and its top
                // padding from Dimens.
                o7_2.b("暂无聊天记录", paddingModifier, textColor, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131056)
                composerImpl.q(true)
                composerImpl.q(false)
            } else {
                composerImpl.X(307822041)
                val fillModifier: FillElement = x1_2.c
                // Kotlin's Boolean or evaluates both sides, so i, g and c all run on each pass;
                // sections and selectedKeyState are not checked, so reused content keeps the
                // objects it was first built with.
                val invalid = composerImpl.i(this.backDispatcher) or composerImpl.g(this.channelId) or composerImpl.c(this.channelType)
                var content = composerImpl.N()
                if (invalid || content == i_2.a) {
                    content = ChatBgGridLambda(
                        this.sections,
                        this.backDispatcher,
                        this.channelId,
                        this.channelType,
                        this.selectedKeyState,
                        1
                    )
                    composerImpl.h0(content)
                }
                @Suppress("UNCHECKED_CAST")
                androidx.compose.foundation.lazy.b_2.a(fillModifier, this.listState, null, false, null, null, null, false, content as (Any?) -> Unit, composerImpl, 6, 252)
                composerImpl.q(false)
            }
        }
    }
}

/*
 * Composes one lazy-list entry for the friend request at index: a NewFriendRow followed by a
 * divider. The row's two click handlers wrap onItemClick and onAgree in NewFriendAction with modes
 * 0 and 1. Each handler is kept in the composer and recreated only when its callback or the
 * request at that position changes. The button label is read from context resources on every pass.
 */
package com.cyrovio.uikit.contacts

import androidx.compose.runtime.*
import android.content.Context
import androidx.compose.runtime.t0_2
import com.cyrovio.base.entity.NewFriendEntity
import com.cyrovio.droid.R
import design.AppElevation
import design.Dimens
import design.QrScannerDefaults
import app.theme.ThemeColors

/** Lazy 列表 [items] 内容块: 好友请求行与分隔线 */
class NewFriendsItemsDefault4(
    private val items: List<NewFriendEntity>,
    private val context: Context,
    private val onItemClick: (NewFriendEntity) -> Unit,
    private val onAgree: (NewFriendEntity) -> Unit,
    private val colors: ThemeColors,
) : Function4<androidx.compose.foundation.lazy.d_2, Int, androidx.compose.runtime.j_2?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.d_2,
        index: Int,
        composer: androidx.compose.runtime.j_2?,
        `$changed`: Int,
    ) {
        var `$dirty` = `$changed`
        if ((`$changed` and 6) == 0) {
            `$dirty` = (if ((composer as androidx.compose.runtime.o_2).g(itemScope)) 4 else 2) or `$changed`
        }
        if ((`$changed` and 0x30) == 0) {
            `$dirty` = `$dirty` or if ((composer as androidx.compose.runtime.o_2).e(index)) 0x20 else 0x10
        }
        if ((`$dirty` and 0x93) == 0x92 && (composer as androidx.compose.runtime.o_2).D()) {
            composer.R()
            return
        }
        // index must be within items; a larger index throws before anything is emitted for this
        // entry.
        val request = items[index]
        composer as androidx.compose.runtime.o_2
        composer.X(1717764616)
        val btnLabel = context.getString(R.string.request_add_frined)
        val clickChanged = composer.g(onItemClick) or composer.i(request)
        var onClick = composer.N()
        val empty: t0_2 = androidx.compose.runtime.i_2.a
        if (clickChanged || onClick === empty) {
            onClick = NewFriendAction(onItemClick, request, 0)
            composer.h0(onClick)
        }
        // Keyed on onAgree and the request, so an entry showing a different request never keeps
        // the previous request's agree handler.
        val agreeChanged = composer.g(onAgree) or composer.i(request)
        var onAgreeClick = composer.N()
        if (agreeChanged || onAgreeClick === empty) {
            onAgreeClick = NewFriendAction(onAgree, request, 1)
            composer.h0(onAgreeClick)
        }
        com.cyrovio.base.ui.components.l8.renderIn(composer) {
            NewFriendRow(request, btnLabel, onClick as () -> Unit, onAgreeClick as () -> Unit)
        }
        // The divider's first padding argument is this sum and the other three are 0; with
        // dimensions of 16, 40 and 12 the inset would be 68.
        val startInset = Dimens.horizontalPadding + QrScannerDefaults.itemIconSize + Dimens.contentSpacing
        androidx.compose.material3.e_2.h(
            androidx.compose.foundation.layout.b_2.w(androidx.compose.ui.n_2.a, startInset, 0f, 0f, 0f, 14),
            AppElevation.dividerThickness,
            colors.divider,
            composer,
            0,
            0,
        )
        composer.q(false)
    }
}

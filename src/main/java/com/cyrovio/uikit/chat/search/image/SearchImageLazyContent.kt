/*
 * Emits lazy list or grid content for four different screens from one function object: the Int
 * mode picks a branch, and the untyped slots first to fourth are cast to that branch's own types.
 * The receiver given to invoke must be a LazyGridScope for mode 0 and a LazyListScope otherwise; a
 * wrong receiver or slot type throws ClassCastException only when invoke runs.
 */
package com.cyrovio.uikit.chat.search.image

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.cyrovio.uikit.contacts.NewFriendRequestItem
import com.cyrovio.wallet.ui.AssetsSectionContent
import com.cyrovio.wallet.ui.EmptyContent
import com.cyrovio.wallet.ui.WalletAssetItem
import com.cyrovio.wallet.ui.WalletHomeListItem
import com.cyrovio.wallet.ui.transfer.TransferListItem
import kotlin.NoWhenBranchMatchedException
import app.theme.ThemeColors

class SearchImageLazyContent(
    val items: List<*>,
    val third: Any?,
    val fourth: Any?,
    val first: Any?,
    val second: Any?,
    val mode: Int,
) : Function1<Any?, Unit> {
    /**
     * mode 3: 原 TransferScreen 的 LazyScope 扩展
     * first: selectedCategory, second: selectedSubCategory, third: availableBands, fourth: theme
     */
    constructor(items: List<*>, first: MutableState<*>, second: MutableState<*>, third: Map<*, *>, fourth: ThemeColors) : this(items, third, fourth, first, second, 3)

    override fun invoke(receiver: Any?) {
        // mode 0: 图片搜索网格, 1: 新朋友列表, 2: 钱包首页列表, 其他: 转账列表
        when (mode) {
            // Any mode outside 0..2 lands here, including the 3 set by the secondary constructor.
            !in 0..2 -> {
        val selectedCategory = first as MutableState<*>
        val selectedSubCategory = second as MutableState<*>
        val availableBands = third as Map<*, *>
        val theme = fourth as ThemeColors
        val lists = receiver as LazyListScope

        // Each row is keyed by the item's hashCode, so items need distinct hash codes for their
        // row state to follow them.
        lists.items(items, key = { item -> item.hashCode() }) { item ->
            TransferListItem(
                item = item,
                selectedCategory = selectedCategory,
                selectedSubCategory = selectedSubCategory,
                availableBands = availableBands,
                theme = theme
            )
        }
            }
            2 -> {
        // The same slots carry different meanings per mode: here they hold callbacks and the
        // theme.
        val onTabClick = third as () -> Unit
        val onRefresh = fourth as () -> Unit
        val onAction = first as () -> Unit
        val theme = second as ThemeColors
        val lists = receiver as LazyListScope

        // The header row is emitted whether or not the list is empty.
        lists.item {
            WalletHomeListItem(
                items = items,
                onTabClick = onTabClick,
                onRefresh = onRefresh,
                onAction = onAction
            )
        }
        // With 3 assets this yields 5 entries: header, section title and 3 asset rows; with none
        // it yields header plus the empty placeholder.
        if (items.isNotEmpty()) {
            lists.item {
                AssetsSectionContent(theme = theme)
            }
            lists.items(items) { asset ->
                WalletAssetItem(asset)
            }
        } else {
            lists.item {
                EmptyContent(theme = theme)
            }
        }
            }
            1 -> {
        val context = third as Context
        // Both callbacks receive a Context, which is why the Context is passed alongside them.
        val onAccept = fourth as Function1<Context, Unit>
        val onReject = first as Function1<Context, Unit>
        val theme = second as ThemeColors
        val lists = receiver as LazyListScope
        
        lists.items(items) { item ->
            NewFriendRequestItem(item, context, onAccept, onReject, theme)
        }
            }
            0 -> {
        val context = third as Context
        val activity = fourth as ComponentActivity?
        val imageSearchInputSheetRequest = first as MutableState<*>
        val imageSearchEvent = second as MutableState<*>
        val lists = receiver as LazyGridScope
        // The list must be an ArrayList in this mode, otherwise the cast throws before any cell is
        // added.
        for (entry in items as ArrayList<*>) {
            when (entry) {
                is ImageSearchQuery -> {
                    // A query entry spans the full grid width, while each loaded result takes one
                    // cell.
                    lists.item(span = { GridItemSpan(maxLineSpan) }) {
                        ImageSearchItemContent(entry)
                    }
                }
                is ImageSearchLoaded -> {
                    lists.item {
                        ImageSearchResultItem(entry, context, activity, imageSearchInputSheetRequest, imageSearchEvent)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
            }
        }
    }
}

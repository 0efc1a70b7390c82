package com.cyrovio.advanced.ui

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.cyrovio.advanced.entity.ChatBgEntity
import com.cyrovio.base.ui.components.l8.renderIn

/*
 * The parts of the chat background grid's items(list) call under the names ChatBgGridLambda
 * (phase 0) builds them by: the default content type (none), the content type by index, and the
 * cell.
 */

/** The default content type of items(list): null for every background. */
class `ChatBgListScreenKt$ChatBgListScreen$lambda$14$lambda$13$lambda$12$$inlined$items$default$1` private constructor() :
    (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = `ChatBgListScreenKt$ChatBgListScreen$lambda$14$lambda$13$lambda$12$$inlined$items$default$1`()
    }
}

/** The content type of the background at an index. */
class `ChatBgListScreenKt$ChatBgListScreen$lambda$14$lambda$13$lambda$12$$inlined$items$default$4`(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

/**
 * One cell of the grid: the background at the index, marked when it is the channel's
 * [selectedUrl], opening its preview for the channel when tapped (ItemContentLambda).
 */
class `ChatBgListScreenKt$ChatBgListScreen$lambda$14$lambda$13$lambda$12$$inlined$items$default$5`(
    private val items: List<*>,
    private val context: Context,
    private val channelID: String,
    private val channelType: Byte,
    private val selectedUrl: MutableState<String?>,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        // Nothing to redraw when neither the scope nor the index changed and the composer may skip.
        if ((changed and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        @Suppress("UNCHECKED_CAST")
        val backgrounds = items as List<ChatBgEntity>
        renderIn(composer) { ItemContentLambda(backgrounds, context, channelID, channelType, selectedUrl)(scope, index) }
    }
}

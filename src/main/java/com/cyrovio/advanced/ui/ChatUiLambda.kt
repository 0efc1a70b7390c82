/*
 * Serves five callbacks, chosen by kind, each reading rowCount and liveEntry in its own way. They
 * are a tinted background cover view, member grid items, an image load for one list entry, a
 * channel avatar view and a text field filter. The secondary constructor always selects kind 2,
 * where rowCount is an index into the list. Kinds 0 and 3 return a new view; the other kinds
 * return Unit.
 */
package com.cyrovio.advanced.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.image.PickerHolder
import com.cyrovio.advanced.entity.ChatBgEntity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.uikit.chat.ChatMemberGridItem
import com.cyrovio.uikit.chat.search.image.ImageSearchItem

class ChatUiLambda(
    @JvmField val rowCount: Int,
    @JvmField val liveEntry: Any?,
    @JvmField val kind: Int
) : (Any) -> Any {
    /**
     * The argument order is reversed from the primary constructor: list first, then the index.
     */
    constructor(liveEntry: List<*>, rowCount: Int) : this(rowCount, liveEntry, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val entity = liveEntry as ChatBgEntity
                val context = p1 as Context
                val view = ImageView(context)
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                // Here rowCount is a color multiplied over the image: opaque white 0xFFFFFFFF
                // leaves the cover as it is, and darker colors darken it.
                view.colorFilter = PorterDuffColorFilter(rowCount, PorterDuff.Mode.MULTIPLY)
                val url = AppConfig.getShowUrl(entity.cover)
                PickerHolder.instance.loadImage(context, url, view)
                view
            }

            1 -> {
                val onItemClick = liveEntry as (Any?) -> Any?
                val scope = p1 as LazyGridScope
                // Each member grid item receives the click callback taken from liveEntry, and
                // rowCount is passed along with the content.
                val itemContent = ChatMemberGridItem(onItemClick)
                androidx.compose.foundation.lazy.grid.s.b(
                    scope,
                    rowCount,
                    composableLambdaInstance(1305226752, true, itemContent)
                )
                Unit
            }

            2 -> {
                val list = liveEntry as List<*>
                val view = p1 as ImageView
                // rowCount must be a valid index whose element is an ImageSearchItem. An index at
                // or past the list's size throws IndexOutOfBoundsException.
                val url = (list[rowCount] as ImageSearchItem).url
                // The image view's own context is used, so the caller passes only the view.
                PickerHolder.instance.loadImage(view.context, url, view)
                Unit
            }

            3 -> {
                val channel = liveEntry as WKChannel
                val context = p1 as Context
                val view = AvatarView(context)
                // The second size is half the first with integer division, so 45 gives 45 and 22.
                view.setSize(rowCount, rowCount / 2)
                view.showChannelAvatar(channel, true)
                view
            }

            else -> {
                // Removes line breaks and limits the text to rowCount characters.
                val state = liveEntry as MutableState<TextFieldValue>
                var value = p1 as TextFieldValue
                val annotatedString = value.annotatedString
                // Only "\n" is removed; "\r" characters are kept.
                var text = annotatedString.text.replace("\n", "")
                // With rowCount 3, "ab\ncd" first becomes "abcd" and then "abc".
                if (text.length > rowCount) {
                    text = text.take(rowCount)
                }
                // The value is copied only when the text changed, with the cursor collapsed to the
                // end (3 in the example); otherwise the incoming value keeps its own selection.
                if (text != annotatedString.text) {
                    val length = text.length
                    value = value.copy(text, TextRange(length, length))
                }
                // The state is written on every call, whether or not the text changed.
                state.value = value
                Unit
            }
        }
    }
}

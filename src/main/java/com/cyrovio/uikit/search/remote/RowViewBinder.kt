/*
 * Performs one of several view-binding jobs picked by id, casting view and value to the types that
 * job needs. Each branch returns either Unit or the built view, and a mismatched type throws
 * ClassCastException.
 */
package com.cyrovio.uikit.search.remote

import android.content.Context
import android.os.Build
import android.text.Html
import android.widget.TextView
import androidx.compose.runtime.MutableState
import com.google.protobuf.f0_2
import com.cyrovio.base.entity.GlobalChannel
import com.cyrovio.base.entity.GlobalMessage

// Shared callback: 0 renders HTML into a TextView, 1 writes text into a state,
// 2 and 3 create a 48dp avatar view for a channel or for a message's channel.
@Suppress("UNCHECKED_CAST")
class RowViewBinder(val view: Any, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                val html = view as String
                val v = value as TextView
                // FROM_HTML_MODE_LEGACY exists from API 24; older devices use the single-argument
                // fromHtml.
                v.text = if (Build.VERSION.SDK_INT >= 24) {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(html)
                }
                return Unit
            }
            1 -> {
                // Unchecked cast: a state holding another type is not caught here and only fails
                // later, when read.
                val v = view as MutableState<String>
                v.value = value as String
                return Unit
            }
            2 -> {
                val channel = view as GlobalChannel
                val context = value as Context
                // Builds the view through f0_2.o with the context and a 48.0f size, then sets it
                // to the channel's id and type.
                val avatar = f0_2.o(context, "ctx", context, 48.0f)
                avatar.setChannel(channel.channel_id, channel.channel_type)
                return avatar
            }
            else -> {
                val message = view as GlobalMessage
                val context = value as Context
                val avatar = f0_2.o(context, "ctx", context, 48.0f)
                avatar.setChannel(message.channel.channel_id, message.channel.channel_type)
                return avatar
            }
        }
    }
}

/*
 * The function's argument type depends on the kind. Kind 0 needs a GlobalMessage target and a
 * Context argument and returns the new view. Kind 1 needs a String target and a TextView argument.
 * Any other kind needs a MutableState of String as target and a String argument. A mismatched pair
 * throws ClassCastException at the casts.
 */
package com.cyrovio.uikit.chat.search

import android.content.Context
import android.os.Build
import android.text.Html
import android.widget.TextView
import androidx.compose.runtime.MutableState
import com.google.protobuf.f0_2
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.base.ui.components.AvatarView

// One binder for three cases picked by kind: avatar view creation, HTML text binding, text state update.
class SearchCellBinder(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> {
                val message = this.target as GlobalMessage
                val ctx = p1 as Context
                val view: AvatarView = f0_2.o(ctx, "ctx", ctx, 48.0f)
                // The avatar is chosen by the message channel's id and type.
                view.showAvatar(message.channel.channel_id, message.channel.channel_type)
                return view
            }
            1 -> {
                val tv = p1 as TextView
                val showHtml = this.target as String
                // Html.fromHtml with a mode flag exists only from API 24; older devices use the
                // single-argument form.
                tv.text = if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(showHtml, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(showHtml)
                return Unit
            }
            else -> {
                // Any kind besides 0 and 1 ends here; for example, kind 2 stores the argument as
                // the state's new text.
                @Suppress("UNCHECKED_CAST")
                (this.target as MutableState<String>).value = p1 as String
                return Unit
            }
        }
    }
}

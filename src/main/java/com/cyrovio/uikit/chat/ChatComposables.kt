package com.cyrovio.uikit.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The chat screen's small shared pieces, as its compiled lambdas and actions call them: flag
 * setters, opening a link in another app, the pattern of links in a message, and the bar shown
 * while messages are selected (the same bar as [ChatDetailComponents.selectionBar]).
 */
object ChatComposables {

    /** url, e-mail, phone number or @mention in a message's text, each in its named group. */
    @JvmField
    val messageRegex = Regex(
        "(?<url>(https?://)?([\\w-]+\\.)+[a-zA-Z]{2,}(/[\\w\\-./?%&=#~+]*)?)" +
            "|(?<email>[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+)" +
            "|(?<phone>\\+?\\d{7,15})" +
            "|(?<mention>@[^\\s@]+)"
    )

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setStateValue(state: MutableState<*>, value: Boolean) {
        (state as MutableState<Any?>).value = value
    }

    /** Shows or hides a message's pop-up menu (or any bar tied to the flag). */
    @JvmStatic
    fun setMenuShown(state: MutableState<Boolean>, shown: Boolean) {
        state.value = shown
    }

    /** Hands [uri] to the app that handles [action] (mail, dialer); nothing happens when none does. */
    @JvmStatic
    fun startIntent(context: Context, action: String, uri: String) {
        val intent = Intent(action, Uri.parse(uri))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }

    /** The selection bar in compiled form: [count] selected, cancel, forward and delete. */
    @JvmStatic
    fun SelectionActions(
        count: Int,
        onClose: (() -> Any?)?,
        onForward: (() -> Any?)?,
        onDelete: (() -> Any?)?,
        composer: Composer?,
        changed: Int,
    ) = composeIn(composer!!) {
        SelectionBar(count, { onClose?.invoke() }, { onForward?.invoke() }, { onDelete?.invoke() })
    }

    /** Lines of the chat list in compiled form: each entry's text in [color], [spacing] dp apart. */
    @JvmStatic
    fun showChatList(lines: List<*>, spacing: Float, color: Long, modifier: androidx.compose.ui.Modifier, composer: Composer?, changed: Int) =
        composeIn(composer!!) {
            androidx.compose.foundation.layout.Column(
                modifier,
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing)),
            ) {
                lines.forEach { line ->
                    androidx.compose.material3.Text(line.toString(), color = androidx.compose.ui.graphics.Color(color.toULong()))
                }
            }
        }

    /** A tappable icon of the chat bars in compiled form: [icon] tinted [tint], described by [label]. */
    @JvmStatic
    fun showIconButton(icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, tint: Long, onClick: () -> Any?, composer: Composer?, changed: Int) =
        composeIn(composer!!) {
            androidx.compose.material3.IconButton(onClick = { onClick() }) {
                androidx.compose.material3.Icon(icon, contentDescription = label, tint = androidx.compose.ui.graphics.Color(tint.toULong()))
            }
        }

    /** A row of the chat list in compiled form: [label], and [count] (unread or matching messages) when above 0. */
    @JvmStatic
    fun ChatMessageRow(label: String, count: Int, composer: Composer?, changed: Int) =
        composeIn(composer!!) {
            androidx.compose.foundation.layout.Row(
                androidx.compose.ui.Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                androidx.compose.material3.Text(label, modifier = androidx.compose.ui.Modifier.weight(1f), maxLines = 1)
                if (count > 0) {
                    androidx.compose.material3.Text(
                        count.toString(),
                        color = androidx.compose.ui.graphics.Color.White,
                        fontSize = 12.sp,
                        modifier = androidx.compose.ui.Modifier
                            .background(androidx.compose.ui.graphics.Color(0xFFF65835), androidx.compose.foundation.shape.CircleShape)
                            .padding(horizontal = 6.dp, vertical = 1.dp),
                    )
                }
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun composeIn(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}

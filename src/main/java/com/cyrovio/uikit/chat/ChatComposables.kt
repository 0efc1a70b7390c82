package com.cyrovio.uikit.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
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

    @Suppress("UNCHECKED_CAST")
    private fun composeIn(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * A chat list line, composer by hand (SwitchedContentLambda kinds 1 and 2): [text] and, when
     * [count] is above 0, the count after it.
     */
    @JvmStatic
    fun ChatMessageRow(text: String, count: Int, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                androidx.compose.material3.Text(text, color = app.theme.AppTheme.colors.textPrimary)
                if (count > 0) {
                    androidx.compose.material3.Text(
                        " ($count)",
                        color = app.theme.AppTheme.colors.textSecondary,
                    )
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}

package app.chat.util

import android.app.AlertDialog
import android.content.Context

/**
 * A dialog listing [items]; [listener] is told the index tapped, and closes the sheet with [close]
 * when it is done.
 */
class ActionSheet(context: Context, items: Array<CharSequence>, listener: MessageListener) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setItems(items) { _, which -> listener.onClick(which) }
        .create()

    fun show() {
        dialog.show()
    }

    fun close() {
        dialog.dismiss()
    }
}

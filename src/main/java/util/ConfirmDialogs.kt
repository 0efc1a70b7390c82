package util

import android.content.Context
import app.chat.util.BottomSheetDialogs
import app.chat.util.MessageListener

/** The confirm dialog for Kotlin screens: a message with cancel and confirm buttons. */
object ConfirmDialogs {
    @JvmStatic
    fun show(
        context: Context,
        title: CharSequence,
        message: CharSequence,
        showCancel: Boolean,
        cancelText: String,
        confirmText: String,
        confirmColor: Int,
        listener: MessageListener?,
    ) = BottomSheetDialogs.show(context, title, message, showCancel, cancelText, confirmText, confirmColor, listener)
}

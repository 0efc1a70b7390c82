package dialogs

import android.content.Context
import app.chat.util.BottomSheetDialogs
import dialog.InputSubmitListener
import util.SuccessCallback

/** The one-line input dialog as the group screens call it: the confirmed text goes to [callback]. */
object InputDialogs {
    @JvmStatic
    fun showInput(
        context: Context,
        title: String,
        message: String,
        text: String?,
        hint: String,
        maxLength: Int,
        callback: SuccessCallback,
    ) {
        BottomSheetDialogs.showInputDialog(
            context, title, message, text ?: "", hint, maxLength,
            InputSubmitListener { callback.onSuccess(it) },
        )
    }
}

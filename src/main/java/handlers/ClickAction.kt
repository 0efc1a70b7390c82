package handlers

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.cyrovio.droid.R
import com.cyrovio.login.ui.WKLoginComposeActivity

/**
 * Click handlers of the login pages (WebScanLoginContent), one class for two:
 * - built with the login activity and case 3: the API-address dialog's 确定: the address in
 *   [first] is saved as the app's base URL, and [second] (the dialog's open flag) is cleared;
 * - built with a clipboard: copies [text] and says so.
 */
class ClickAction private constructor(
    private val case: Int,
    private val target: Any?,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {

    constructor(activity: WKLoginComposeActivity, case: Int, first: MutableState<*>, second: MutableState<*>) :
        this(case, activity, first, second)

    constructor(clipboard: ClipboardManager, text: String, context: Context) : this(-1, clipboard, text, context)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (case) {
            -1 -> {
                (target as ClipboardManager).setText(AnnotatedString(first as String))
                val context = second as Context
                Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }
            3 -> {
                val activity = target as WKLoginComposeActivity
                activity.updateBaseUrl((first as MutableState<*>).value?.toString() ?: "")
                (second as MutableState<Any?>).value = false
            }
            else -> throw IllegalArgumentException("ClickAction: no case $case")
        }
    }
}

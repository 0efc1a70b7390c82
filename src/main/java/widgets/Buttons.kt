package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cyrovio.uikit.search.ActionButton

/** Small buttons for code that holds a composer by hand. */
object Buttons {
    /** A labelled button (the phone-book row's "添加"/"邀请"); greyed when not [enabled]. Compiled form. */
    @JvmStatic
    fun LabelButton(text: String, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { ActionButton(text, enabled) { onClick.invoke() } }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}

package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import com.cyrovio.base.ui.components.l8.renderIn
import com.cyrovio.security.ui.SecurityScreens
import com.cyrovio.security.ui.wrappedContent
import dimens.FontSizes
import dimens.Spacing

/** Pieces of the settings lists for code that holds a composer by hand. */
object SettingWidgets {
    /** A settings card holding [content], a composable lambda (composer, changed). */
    @JvmStatic
    fun section(content: Any, composer: Composer, changed: Int) =
        SecurityScreens.wrappedContent(content, composer, changed)

    /** The "添加" row closing a member list, in a card of its own; a tap runs [onClick]. */
    @JvmStatic
    fun actionButton(onClick: () -> Unit, composer: Composer, changed: Int) = renderIn(composer) {
        val c = AppTheme.current()
        SecurityScreens.wrappedContent {
            Text(
                "添加",
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(Spacing.medium),
                color = c.accent,
                fontSize = FontSizes.medium,
            )
        }
    }
}

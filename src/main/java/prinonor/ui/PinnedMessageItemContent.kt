package prinonor.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.cyrovio.live.ui.LiveUiAction
import com.cyrovio.pinned.message.ui.PinnedMessageListComposeActivity

import app.theme.ThemeColors

import model.MessageItem
import model.PinnedListItem
import model.TextItem

import theme.AppColors
import theme.Dimens

/**
 * Content of one row in the pinned message list: a centered text line or a pinned message.
 */
class PinnedMessageItemContent(
    private val items: List<PinnedListItem>,
    private val colors: ThemeColors,
    private val activity: PinnedMessageListComposeActivity
) {

    /**
     * A TextItem becomes a centered label in the secondary text color, and a MessageItem becomes a
     * pinned message row.
     */
    @Composable
    operator fun invoke(index: Int) {
        val item = items.get(index)
        // Item types other than TextItem and MessageItem render nothing.
        when (item) {
            is TextItem -> {
                Text(
                    text = item.text,
                    modifier = Modifier.padding(vertical = Dimens.itemSpacing),
                    color = colors.secondaryText,
                    fontSize = AppColors.labelTextSize,
                    textAlign = TextAlign.Center
                )
            }
            is MessageItem -> {
                // The click handler is remembered per activity and item, so recomposition reuses
                // it until either changes.
                val onClick = remember(activity, item) { LiveUiAction(activity, item, 17) }
                // LiveUiAction returns Any; the row takes a () -> Unit, so it is called through one.
                activity.PinnedMessageItem(item) { onClick() }
            }
        }
    }
}

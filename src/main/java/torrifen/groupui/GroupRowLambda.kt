package torrifen.groupui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import com.cyrovio.groupmanage.entity.ForbiddenTime
import com.cyrovio.live.ui.LiveUiAction
import icons.IconVectors
import theme.Dimens
import theme.FontSizes

/** The mute-duration list's key by index: key(items[index]). */
typealias GroupRowKeys = IndexedItemInvoker

/** The mute-duration list's content type by index: contentType(items[index]). */
typealias GroupRowContent = IndexedItemInvokerB

/** The mute-duration list's content type of every row: none. */
typealias GroupKeyFactory = NullLambda

/**
 * One row of the mute-duration list (LoginScreenLambda kind 9): the duration's text, with a check
 * in the apply colour when its key is the selected one. A tap selects it (LiveUiAction kind 15
 * stores the duration's key in selection).
 */
class GroupRowLambda(
    private val items: List<*>,
    private val colors: ThemeColors,
    private val selection: MutableIntState,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable { DurationRow(items[index] as ForbiddenTime) } as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun DurationRow(time: ForbiddenTime) {
        val onClick = remember(time, selection) { LiveUiAction(time, selection, 15) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = Dimens.horizontalSpacing, vertical = Dimens.verticalSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = time.text,
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                fontSize = FontSizes.normal
            )
            if (selection.intValue == time.key) {
                Icon(imageVector = IconVectors.check(), contentDescription = null, tint = colors.primary)
            }
        }
    }
}

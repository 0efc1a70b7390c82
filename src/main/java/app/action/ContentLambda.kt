package app.action

import androidx.compose.runtime.Composer
import app.callback.ActionLambda
import app.callback.ValueLambda
import com.cyrovio.live.ui.showSearchHeader
import com.cyrovio.live.ui.showStateContent
import com.cyrovio.live.viewmodel.RoomsState

/**
 * The lobby's restart blocks, by [id]: 7 draws the room list state again (state, onRoomClick, onRetry), 8 the
 * search header (query, onQueryChange, onClose); each with the changed bits it was stored with, forced dirty.
 */
class ContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    private val id: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        when (id) {
            7 -> showStateContent(first as RoomsState, second as ValueLambda, third as ActionLambda, composer, changed or 1)
            8 -> showSearchHeader(first as String, second as ValueLambda, third as ActionLambda, composer, changed or 1)
            else -> throw IllegalArgumentException("ContentLambda: no case $id")
        }
    }
}

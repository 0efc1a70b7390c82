package app.action

import androidx.compose.runtime.Composer
import app.callback.ValueLambda
import com.cyrovio.live.ui.showRoomGrid

/** The lobby room grid's restart block (case 1): the grid drawn again with the rooms and click it was stored with. */
class RoomGridLambda(
    private val rooms: ArrayList<*>,
    private val onRoomClick: ValueLambda,
    private val changed: Int,
    private val id: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (id) {
            1 -> showRoomGrid(rooms, onRoomClick, composer, changed or 1)
            else -> throw IllegalArgumentException("RoomGridLambda: no case $id")
        }
    }
}

package torrifen.groupui

import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.AppContextHolder

/** Shows a list request's answer in a member list (account.presenter.ListResultCallback). */
object GroupUi {
    /**
     * Code 200: [list] now holds [data] (an empty answer empties it). Any other code leaves the
     * list as it is and shows the server's message.
     */
    @JvmStatic
    fun show(list: SnapshotStateList<Any?>, code: Int, msg: String?, data: List<*>?) {
        if (code == 200) {
            list.clear()
            if (data != null) list.addAll(data)
        } else if (!msg.isNullOrEmpty()) {
            Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show()
        }
    }
}

package callback

import android.view.Gravity
import android.widget.Toast
import app.AppContextHolder
import app.net.api.ErrorCallback

/**
 * Result callbacks, told apart by [kind], of requests whose success needs nothing more on screen
 * (the IM CMD that follows refreshes it): 8 is a group member's ban lifted from the member's dialog.
 * A refusal shows the server's message near the top.
 */
class ResultCallback(val kind: Int) : ErrorCallback {
    override fun notifyError(errCode: Int, errMsg: String?) {
        if (errCode == 200) return
        val toast = Toast.makeText(AppContextHolder.instance.getContext(), errMsg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.TOP, 0, 400)
        toast.show()
    }
}

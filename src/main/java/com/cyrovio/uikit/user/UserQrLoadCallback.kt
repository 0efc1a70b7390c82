/*
 * Fetches the current user's QR data and turns a good response into a bitmap in Compose state.
 * load starts the fetch with a UserInfoCallback bound to that state. onQrResult checks the
 * response: it shows a toast on failure and otherwise dispatches the data under create_qrcode.
 */
package com.cyrovio.uikit.user

import account.UserModelHolder
import android.graphics.Bitmap
import android.view.Gravity
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.AppContextHolder
import com.cyrovio.uikit.enity.UserQr
import app.sort.ConstantsHolder

internal object UserQrLoadCallback {

    fun load(qrBitmap: MutableState<Bitmap?>) {
        UserModelHolder.instance.fetchUserQr(UserInfoCallback(qrBitmap))
    }

    fun onQrResult(qrBitmap: MutableState<Bitmap?>, code: Int, message: String?, qr: UserQr?) {
        // Any code other than 200, or a missing body, shows message in a short toast near the top
        // (400 px down) and leaves the state as it was.
        if (code != 200 || qr == null) {
            val toast = Toast.makeText(AppContextHolder.instance.appContext(), message, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.TOP, 0, 400)
            toast.show()
            return
        }
        val data = qr.data

        val result = ConstantsHolder.instance.dispatch(data, "create_qrcode") as? Bitmap

        // A null or non-Bitmap dispatch result also leaves the state unchanged, with no toast.
        if (result != null) {
            qrBitmap.value = result
        }
    }
}

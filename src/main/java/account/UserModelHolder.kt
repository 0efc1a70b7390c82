package account

import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.uikit.enity.UserQr
import com.cyrovio.uikit.user.UserInfoCallback
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/** The signed-in user's own requests: the text of the user's QR card. */
class UserModelHolder : WKBaseModel() {

    /** GET user/qrcode: the QR string of the signed-in user's card. */
    interface UserQrApi {
        @GET("user/qrcode")
        fun userQr(): Observable<UserQr>
    }

    /** Loads the QR string; [callback] gets (200, "", qr) or the server's (code, msg, null). */
    fun fetchUserQr(callback: UserInfoCallback) {
        request(createService(UserQrApi::class.java).userQr(), object : app.net.api.ResultCallback {
            override fun onSuccess(data: Any?) = callback.onUserQr(200, "", data as? UserQr)
            override fun onFailure(errCode: Int, errMsg: String?) = callback.onUserQr(errCode, errMsg, null)
        })
    }

    companion object {
        @JvmField
        val instance = UserModelHolder()
    }
}

package profile

import app.net.api.ErrorCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.net.entity.CommonResponse
import friends.FriendApi
import friends.call
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.PUT

/** The current user's own account: profile fields, and deleting a friend. */
class UserModel private constructor() {
    private interface CurrentUserApi {
        @PUT("user/current")
        fun update(@Body body: MutableMap<String, Any>): Observable<CommonResponse>
    }

    /** Saves one field of the current user (key name, short_no or sex); back gets 200 or the error. */
    fun updateUserInfo(key: String, value: String?, back: ErrorCallback?) {
        call(WKBaseModel.createService(CurrentUserApi::class.java).update(hashMapOf(key to (value ?: ""))), back)
    }

    /** Ends the friendship with [uid] on both sides; back gets 200 or the error. */
    fun deleteFriend(uid: String, back: ErrorCallback?) {
        call(WKBaseModel.createService(FriendApi::class.java).delete(uid), back)
    }

    companion object {
        @JvmField
        val instance = UserModel()
    }
}

package friend

import app.net.api.ErrorCallback
import com.cyrovio.base.base.WKBaseModel
import com.xiaomi.push.a0_2
import friends.FriendApi
import friends.call

/** New-friend requests: accepting one, and fetching the list into the local store (a0_2). */
object FriendRepository {
    private val api: FriendApi get() = WKBaseModel.createService(FriendApi::class.java)

    /** Accepts the request with this token; both become friends. */
    @JvmStatic
    fun agreeFriend(token: String?, back: ErrorCallback?) {
        call(api.sure(hashMapOf("token" to (token ?: ""))), back)
    }

    /** Fetches the requests to the current user into the local store, then calls back (200 on success). */
    @JvmStatic
    fun syncNewFriends(back: ErrorCallback?) {
        call(api.applies(), back) { rows -> a0_2.save(rows.reversed()) }
    }
}

package users

import app.net.api.ErrorCallback
import com.cyrovio.base.base.WKBaseModel
import friends.FriendApi
import friends.call

/** Per-user settings of the current user on others: remark, blacklist. */
object UserRepository {
    private val api: FriendApi get() = WKBaseModel.createService(FriendApi::class.java)

    /** Sets the remark shown instead of [uid]'s name; back gets 200 or the error. */
    fun updateRemark(uid: String, remark: String?, back: ErrorCallback?) {
        call(api.remark(hashMapOf("uid" to uid, "remark" to (remark ?: ""))), back)
    }

    /** Puts [uid] on (true) or takes them off the blacklist; back gets 200 or the error. */
    fun setBlacklist(uid: String, add: Boolean, back: ErrorCallback?) {
        call(if (add) api.addBlacklist(uid) else api.removeBlacklist(uid), back)
    }
}

package friends

import app.net.api.ErrorCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.net.entity.CommonResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's friend endpoints. */
interface FriendApi {
    /** A friend request: {to_uid, remark, vercode}. */
    @POST("friend/apply")
    fun apply(@Body body: MutableMap<String, Any>): Observable<CommonResponse>

    /** Requests to the current user. */
    @GET("friend/apply")
    fun applies(): Observable<MutableList<com.cyrovio.base.entity.NewFriendEntity>>

    /** Accepts a request: {token}. */
    @POST("friend/sure")
    fun sure(@Body body: MutableMap<String, Any>): Observable<CommonResponse>

    /** Friends changed since version (added, remark, blacklist, deleted). */
    @GET("friend/sync")
    fun sync(@Query("version") version: Long): Observable<MutableList<FriendRow>>

    @DELETE("friends/{uid}")
    fun delete(@Path("uid") uid: String): Observable<CommonResponse>

    /** {uid, remark}. */
    @PUT("friend/remark")
    fun remark(@Body body: MutableMap<String, Any>): Observable<CommonResponse>

    @POST("user/blacklist/{uid}")
    fun addBlacklist(@Path("uid") uid: String): Observable<CommonResponse>

    @DELETE("user/blacklist/{uid}")
    fun removeBlacklist(@Path("uid") uid: String): Observable<CommonResponse>
}

/** One row of friend/sync. */
class FriendRow {
    var uid: String = ""
    var name: String = ""
    var remark: String = ""
    var short_no: String = ""
    var vercode: String = ""
    var follow: Int = 0
    var status: Int = 1
    var is_deleted: Int = 0
    var version: Long = 0
}

/** Sends a request to a call and hands (200, msg) or (code, msg) to the callback. */
fun <T : Any> call(observable: Observable<T>, back: ErrorCallback?, onOk: ((T) -> Unit)? = null) {
    WKBaseModel().request(observable, object : app.net.api.ResultCallback {
        override fun onSuccess(data: Any?) {
            @Suppress("UNCHECKED_CAST")
            onOk?.invoke(data as T)
            back?.notifyError(200, (data as? CommonResponse)?.msg ?: "")
        }

        override fun onFailure(errCode: Int, errMsg: String?) {
            back?.notifyError(errCode, errMsg ?: "")
        }
    })
}

/** Friend requests. */
open class FriendService {
    private val api: FriendApi get() = WKBaseModel.createService(FriendApi::class.java)

    /** Asks [uid] to become friends; [vercode] is the one their card or search gave, [remark] the message. */
    fun addFriend(uid: String?, vercode: String?, remark: String?, back: ErrorCallback?) {
        val body: MutableMap<String, Any> = hashMapOf("to_uid" to (uid ?: ""), "vercode" to (vercode ?: ""), "remark" to (remark ?: ""))
        call(api.apply(body), back)
    }
}

object FriendServiceHolder {
    @JvmField
    val instance: FriendService = FriendService()
}

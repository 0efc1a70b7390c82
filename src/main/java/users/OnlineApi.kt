package users

import com.cyrovio.uikit.enity.OnlineUser
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** Online state of users (the all-members list). The path is chosen here. */
interface OnlineApi {
    /** Body: the uids; one OnlineUser back for each. */
    @POST("users/online")
    fun onlineUsers(@Body uids: List<String>): Observable<List<OnlineUser>>
}

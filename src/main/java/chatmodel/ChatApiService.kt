package chatmodel

import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.base.net.entity.CommonResponse
import io.reactivex.rxjava3.core.Observable
import com.cyrovio.advanced.entity.ChatBgEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The chat kit's calls: third-party sign-in by code, read receipts and emoji reactions. */
interface ChatApiService {
    /** Body {code, device:{device_id, device_name, device_model}}; reply the signed-in account. */
    @POST("user/wx/login")
    fun deviceLogin(@Body body: MutableMap<String, Any?>): Observable<UserInfoEntity>

    /** Body {channel_id, channel_type, message_ids:[...]}: the user has read these messages. */
    @POST("message/readed")
    fun readedMsg(@Body body: MutableMap<String, Any>): Observable<CommonResponse>

    /** Body {channel_id, channel_type, message_id, emoji}: adds the user's reaction, or takes it back. */
    @POST("message/reaction")
    fun setReaction(@Body body: MutableMap<String, Any>): Observable<CommonResponse>

    /** The chat backgrounds the server offers (plain list). */
    @GET("common/chatbg")
    fun getChatBgList(): Observable<List<ChatBgEntity>>
}

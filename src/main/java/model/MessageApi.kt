package model

import com.cyrovio.base.net.entity.CommonResponse
import com.cyrovio.imsdk.entity.WKSyncChannelMsg
import com.cyrovio.imsdk.entity.WKSyncChat
import com.cyrovio.uikit.message.Ipentity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MessageApi {
    /** The IM socket address of the user, `tcp_addr` as "host:port". */
    @GET("users/{uid}/im")
    fun getImAddress(@Path("uid") uid: String): Observable<Ipentity>

    /** Conversations changed after `version`, each with up to `msg_count` recent messages. */
    @POST("conversation/sync")
    fun syncConversation(@Body jsonObject: MutableMap<String, Any>): Observable<WKSyncChat>

    /** One page of a channel's messages between two message seqs. */
    @POST("message/channel/sync")
    fun syncChannelMsgs(@Body jsonObject: MutableMap<String, Any>): Observable<WKSyncChannelMsg>

    @POST("message/edit")
    fun editMessage(@Body jsonObject: MutableMap<String, Any>): Observable<CommonResponse>
}

/*
 * Declares the Retrofit POST endpoints for syncing, clearing and pinning messages in a channel;
 * each sends its map as the JSON body and returns an RxJava Observable of the parsed response.
 */
package pinned.message

import com.cyrovio.base.net.entity.CommonResponse
import com.cyrovio.pinned.message.entity.SyncPinnedMsg
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface PinnedMessageApi {
    @POST("message/pinned/sync")
    fun syncPinnedMessages(@Body jsonObject: MutableMap<String, Any>): Observable<SyncPinnedMsg>

    @POST("message/pinned/clear")
    fun clearPinnedMessages(@Body jsonObject: MutableMap<String, Any>): Observable<CommonResponse>

    @POST("message/pinned")
    fun pinMessage(@Body jsonObject: MutableMap<String, Any>): Observable<CommonResponse>
}

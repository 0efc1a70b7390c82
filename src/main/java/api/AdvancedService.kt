package api

import com.cyrovio.advanced.entity.MsgReadDetailEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Calls of the advanced module (message receipts). */
interface AdvancedService {
    /** Members who read (readed 1) or have not read (0) a message, a page at a time. */
    @GET("messages/{message_id}/receipt")
    fun getReadMembers(
        @Path("message_id") messageID: String,
        @Query("readed") readed: Int,
        @Query("page_index") pageIndex: Int,
        @Query("page_size") pageSize: Int,
        @Query("channel_id") channelID: String,
        @Query("channel_type") channelType: Byte,
    ): Observable<List<MsgReadDetailEntity>>
}

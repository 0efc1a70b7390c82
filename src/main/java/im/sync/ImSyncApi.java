package im.sync;

import com.cyrovio.base.net.entity.CommonResponse;
import com.cyrovio.uikit.message.SyncMsg;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The sync calls of {@link ImSyncManager} besides the conversation and channel syncs of
 * model.MessageApi: the user's CMD messages after a seq, their ack, the conversation sync's ack and
 * a channel's message extras.
 */
public interface ImSyncApi {
    /** Body {max_message_seq, limit}: the CMD messages (payload type 99) after that seq, oldest first. */
    @POST("message/sync")
    Observable<List<SyncMsg>> syncMsgs(@Body Map<String, Object> body);

    /** The CMD messages up to the seq are received; the server drops them. */
    @POST("message/syncack/{last_message_seq}")
    Observable<CommonResponse> ackMsgs(@Path("last_message_seq") long lastMessageSeq, @Body Map<String, Object> body);

    /** Body {cmd_version}: the conversation sync was stored. */
    @POST("conversation/syncack")
    Observable<CommonResponse> ackConversations(@Body Map<String, Object> body);

    /** Body {channel_id, channel_type, extra_version, limit}: the channel's message extras changed after that version. */
    @POST("message/extra/sync")
    Observable<List<Object>> syncExtras(@Body Map<String, Object> body);
}

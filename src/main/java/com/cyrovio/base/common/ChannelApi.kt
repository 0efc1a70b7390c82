package com.cyrovio.base.common

import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.entity.ChannelInfoEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/** Told the result of a channel info load: 200 and the channel, or the error code and message. */
fun interface ChannelCloseListener {
    fun onChannelInfo(code: Int, msg: String?, entity: ChannelInfoEntity?)
}

/** Loads a channel's info (name, remark, extra: sex, short_no, ...) from the server. */
object ChannelApi {
    private interface Service {
        @GET("channels/{channel_id}/{channel_type}")
        fun channel(@Path("channel_id") channelId: String, @Path("channel_type") channelType: Int): Observable<ChannelInfoEntity>
    }

    @JvmStatic
    fun fetchChannelInfo(channelId: String, channelType: Byte, listener: ChannelCloseListener) {
        WKBaseModel().request(
            WKBaseModel.createService(Service::class.java).channel(channelId, channelType.toInt()),
            object : ResultCallback {
                override fun onSuccess(data: Any) = listener.onChannelInfo(200, "", data as ChannelInfoEntity)
                override fun onFailure(errCode: Int, errMsg: String) = listener.onChannelInfo(errCode, errMsg, null)
            },
        )
    }

    fun fetchChannelInfo(channelId: String, channelType: Byte, listener: (Int, String?, ChannelInfoEntity?) -> Unit) =
        fetchChannelInfo(channelId, channelType, ChannelCloseListener { code, msg, entity -> listener(code, msg, entity) })
}

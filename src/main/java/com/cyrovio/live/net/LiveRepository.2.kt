package com.cyrovio.live.net

import androidx.camera.core.c_2
import com.cyrovio.live.net.dto.LiveApiException
import com.cyrovio.live.net.dto.LiveRoomEnterBannedException
import app.lottery.dto.ChannelConfigDto
import app.lottery.dto.EnterResultDto
import app.lottery.dto.LiveRoomDto
import app.lottery.dto.LiveRoomsResponse

/** 封装 Live 接口调用，统一解包响应与错误。 */
object LiveRepository {
    fun getApi(): LiveApi = ApiClient.getLiveApi()

    /**
     * The 403 check runs before the response reaches c_2.e, so a ban surfaces as
     * LiveRoomEnterBannedException.
     */
    suspend fun enterRoom(roomId: String): EnterResultDto {
        val r = getApi().enterRoom(roomId)
        // 403 表示已被该房间拉黑
        if (r.code() == 403) {
            // The fixed text is used when the body or its message is null.
            val msg = r.body()?.message ?: "你已被该房间拉黑，无法进入"
            throw LiveRoomEnterBannedException(msg)
        }
        // A null result becomes an empty EnterResultDto, so this method never returns null.
        return (c_2.e(r) as EnterResultDto?) ?: EnterResultDto()
    }

    suspend fun leaveRoom(roomId: String) {
        c_2.e(getApi().leaveRoom(roomId))
    }

    /**
     * Unlike enterRoom, a null detail is an error here, raised with code -1.
     */
    suspend fun roomDetail(roomId: String): LiveRoomDto =
        (c_2.e(getApi().getRoomDetail(roomId)) as LiveRoomDto?) ?: throw LiveApiException(-1, "房间详情为空")

    /**
     * Only keyword and pageSize are forwarded. page stays null, so the request leaves paging to
     * the server.
     */
    suspend fun rooms(keyword: String?, pageSize: Int?): LiveRoomsResponse =
        (c_2.e(
            getApi().listRooms(
                status = null,
                lotteryGameId = null,
                categoryId = null,
                tags = null,
                keyword = keyword,
                page = null,
                pageSize = pageSize
            )
        ) as LiveRoomsResponse?) ?: LiveRoomsResponse()

    suspend fun channelConfig(channelId: String): ChannelConfigDto =
        (c_2.e(getApi().getChannelConfig(channelId)) as ChannelConfigDto?) ?: throw LiveApiException(-1, "频道配置为空")
}

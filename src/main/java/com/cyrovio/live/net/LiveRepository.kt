/*
 * Wraps the live-room and lottery API calls in suspend functions that return DTOs. Most methods
 * reach the API through LiveServiceLocator.api; enterRoom, roomDetail, the Int-category rooms
 * overload and channelConfig use getApi() instead. When a call gives null, list methods return an
 * empty list and orders and the second rooms overload return a default object. The single-item
 * lookups throw LiveApiException with code -1. In the String overload of rooms, a categoryId that
 * is not numeric becomes null through toIntOrNull, so the category filter is dropped rather than
 * the call failing.
 */
package com.cyrovio.live.net

import androidx.camera.core.c_2
import com.cyrovio.live.net.dto.LiveApiException
import app.lottery.dto.LotteryIssueDto
import app.lottery.dto.LotteryOrderDto
import app.lottery.dto.OrderListResponse
import app.lottery.dto.RoomTokenDto
import com.cyrovio.live.net.dto.LiveRoomEnterBannedException
import app.lottery.dto.ChannelConfigDto
import app.lottery.dto.EnterResultDto
import app.lottery.dto.LiveRoomDto
import app.lottery.dto.LiveRoomsResponse

/**
 * 直播/彩票领域仓库——封装 [LiveApi]。
 *
 * 封装 Live 接口调用，统一解包响应与错误。
 *
 * enterRoom、roomDetail、channelConfig 原有两份声明（本对象的两半各一份），保留按 [LiveApi] 返回类型写的一份。
 *
 * 所有方法均为挂起函数；响应体经 [c_2.e] 解包，空结果按各方法约定返回默认值或抛出 [LiveApiException]。
 */
object LiveRepository {

    /**
     * 离开直播间。
     */
    suspend fun leaveRoom(roomId: String) {
        // The value produced here is thrown away, so leaveRoom only returns Unit. Callers learn of
        // problems only through whatever this call throws.
        c_2.e(LiveServiceLocator.api.leaveRoom(roomId))
    }

    /**
     * 直播间列表。
     */
    suspend fun rooms(categoryId: String?, keyword: String?): List<LiveRoomDto> =
        c_2.e(LiveServiceLocator.api.listRooms(null, null, categoryId?.toIntOrNull(), null, keyword, null, null))?.list
            ?: emptyList()

    /**
     * 直播间分类列表。
     */
    suspend fun roomCategories(): List<RoomCategoryDto> =
        c_2.e(LiveServiceLocator.api.getRoomCategories())
            ?: emptyList()

    /**
     * 直播间成员列表。
     */
    suspend fun roomMembers(roomId: String): List<RoomMemberDto> =
        c_2.e(LiveServiceLocator.api.getRoomMembers(roomId))
            ?: emptyList()

    /**
     * 当前期号。
     */
    suspend fun currentIssue(roomId: String): LotteryIssueDto =
        c_2.e(LiveServiceLocator.api.getCurrentIssue(gameId = roomId))
            ?: throw LiveApiException(-1, "当前期号为空")

    /**
     * 按 [issueCode] 查期号详情。
     */
    suspend fun issueDetail(gameId: String, issueCode: String): LotteryIssueDto =
        c_2.e(LiveServiceLocator.api.getIssue(gameId = gameId, issueNumber = issueCode))
            ?: throw LiveApiException(-1, "期号详情为空")

    /**
     * 下注记录——分页查询订单列表；无数据时返回 total 为 0 的结果。
     */
    suspend fun orders(
        roomId: String,
        issueNumber: String? = null,
        page: Int? = null,
        pageSize: Int? = null,
        startTime: String? = null,
        endTime: String? = null,
        status: Int? = null,
        type: Int? = null,
    ): OrderListResponse =
        c_2.e(
            LiveServiceLocator.api.listOrders(
                roomId = roomId,
                issueNumber = issueNumber,
                page = page,
                pageSize = pageSize,
                startDate = startTime,
                endDate = endTime,
                status = status,
                winningStatus = type,
            )
        )
            ?: OrderListResponse(total = 0)

    /**
     * 订单详情。
     */
    suspend fun orderDetail(orderId: String): LotteryOrderDto =
        c_2.e(LiveServiceLocator.api.getOrder(orderId))
            ?: throw LiveApiException(-1, "订单详情为空")

    /**
     * 百家乐期号列表。
     */
    suspend fun baccaratIssues(roomId: String): List<BaccaratIssueDto> =
        c_2.e(LiveServiceLocator.api.getBaccaratIssues(channelId = roomId))
            ?: emptyList()

    /**
     * 会员点数余额列表。
     */
    suspend fun memberPointBalance(roomId: String): List<MemberPointBalanceDto> =
        c_2.e(LiveServiceLocator.api.getChannelPoints(roomId))
            ?: emptyList()

    /**
     * 会员返水余额列表。
     */
    suspend fun memberCashbackBalance(roomId: String): List<MemberCashbackDto> =
        c_2.e(LiveServiceLocator.api.getChannelCashbacks(roomId))
            ?: emptyList()

    /**
     * 获取 LiveKit 房间 token。
     */
    suspend fun roomToken(
        roomId: String,
        identity: String,
        name: String,
        canPublish: Boolean?,
    ): RoomTokenDto =
        c_2.e(LiveServiceLocator.api.getRoomToken(roomId, identity, name, canPublish))
            ?: throw LiveApiException(-1, "LiveKit token 为空")

    /**
     * Asks ApiClient for the API each time it is called, separately from the
     * LiveServiceLocator.api that the methods above use. The four methods below depend on this
     * accessor.
     */
    fun getApi(): LiveApi = ApiClient.getLiveApi()

    /**
     * Handles the ban case before the normal path. For example, a 403 response whose body has no
     * message throws with the fixed text. A 200 response that yields null returns an empty
     * EnterResultDto.
     */
    suspend fun enterRoom(roomId: String): EnterResultDto {
        // Keeps the raw response so that its HTTP status can be read before the body is processed.
        val r = getApi().enterRoom(roomId)
        // 403 表示已被该房间拉黑
        if (r.code() == 403) {
            // Uses the server's message when the body has one; otherwise falls back to the fixed
            // text.
            val msg = r.body()?.message ?: "你已被该房间拉黑，无法进入"
            // Throws a ban-specific exception instead of continuing, so callers can handle a ban
            // apart from the LiveApiException cases.
            throw LiveRoomEnterBannedException(msg)
        }
        // The cast is to a nullable type, so a null result falls through to a default
        // EnterResultDto. Callers therefore never receive null.
        return (c_2.e(r) as EnterResultDto?) ?: EnterResultDto()
    }

    /**
     * Has no default room; a null result throws with code -1, matching the other single-item
     * lookups.
     */
    suspend fun roomDetail(roomId: String): LiveRoomDto =
        (c_2.e(getApi().getRoomDetail(roomId)) as LiveRoomDto?) ?: throw LiveApiException(-1, "房间详情为空")

    /**
     * Only keyword, pageSize and categoryId are forwarded. page stays null, so the request leaves paging to
     * the server.
     */
    suspend fun rooms(keyword: String?, pageSize: Int?, categoryId: Int? = null): LiveRoomsResponse =
        (c_2.e(
            getApi().listRooms(
                status = null,
                lotteryGameId = null,
                categoryId = categoryId,
                tags = null,
                keyword = keyword,
                page = null,
                pageSize = pageSize
            )
        ) as LiveRoomsResponse?) ?: LiveRoomsResponse()

    /**
     * Also has no fallback configuration. A null result throws, so callers must be ready to handle
     * a missing channel config.
     */
    suspend fun channelConfig(channelId: String): ChannelConfigDto =
        (c_2.e(getApi().getChannelConfig(channelId)) as ChannelConfigDto?) ?: throw LiveApiException(-1, "频道配置为空")
}

/*
 * Declares the Retrofit HTTP endpoints for live rooms, channels, lottery issues and orders. Each
 * endpoint is a suspend function called from a coroutine that yields the raw Retrofit Response
 * wrapping a CommonResponse envelope. Because the return type is Response, a non-2xx status does
 * not throw, so callers must check the HTTP status before unwrapping the envelope. Paths have no
 * leading slash, so they resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
package com.cyrovio.live.net

import app.lottery.dto.ChannelConfigDto
import dto.CommonResponse
import app.lottery.dto.EnterResultDto
import app.lottery.dto.LiveRoomDto
import app.lottery.dto.LiveRoomsResponse
import app.lottery.dto.LotteryIssueDto
import app.lottery.dto.LotteryOrderDto
import app.lottery.dto.OrderListResponse
import app.lottery.dto.RoomTokenDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveApi {
    /**
     * Every filter is nullable, and Retrofit leaves a query parameter out of the URL when its
     * value is null. Passing all nulls therefore requests the unfiltered list with the server's
     * default paging.
     */
    @GET("live/rooms")
    suspend fun listRooms(
        @Query("status") status: Int?,
        @Query("lottery_game_id") lotteryGameId: String?,
        @Query("category_id") categoryId: Int?,
        @Query("tags") tags: Int?,
        @Query("keyword") keyword: String?,
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<CommonResponse<LiveRoomsResponse>>

    /**
     * The element type is Any, so items arrive as whatever untyped objects the configured
     * converter produces, and callers must cast them; the same holds for the other List<Any>
     * endpoints below.
     */
    @GET("live/room-categories")
    suspend fun getRoomCategories(): Response<CommonResponse<List<Any>>>

    @GET("live/channels/{channel_id}/points")
    suspend fun getChannelPoints(
        @Path("channel_id") channelId: String
    ): Response<CommonResponse<List<Any>>>

    @GET("live/channels/{channel_id}/cashbacks")
    suspend fun getChannelCashbacks(
        @Path("channel_id") channelId: String
    ): Response<CommonResponse<List<Any>>>

    @GET("live/rooms/{room_id}")
    suspend fun getRoomDetail(
        @Path("room_id") roomId: String
    ): Response<CommonResponse<LiveRoomDto>>

    @GET("live/rooms/{room_id}/members")
    suspend fun getRoomMembers(
        @Path("room_id") roomId: String
    ): Response<CommonResponse<List<Any>>>

    @POST("live/rooms/{room_id}/enter")
    suspend fun enterRoom(
        @Path("room_id") roomId: String
    ): Response<CommonResponse<EnterResultDto>>

    @POST("live/rooms/{room_id}/leave")
    suspend fun leaveRoom(
        @Path("room_id") roomId: String
    ): Response<CommonResponse<Unit>>

    /**
     * userId is the only query value that is always sent, while userName and isHost are dropped
     * from the URL when null.
     */
    @GET("live/rooms/{room_id}/token")
    suspend fun getRoomToken(
        @Path("room_id") roomId: String,
        @Query("user_id") userId: String,
        @Query("user_name") userName: String?,
        @Query("is_host") isHost: Boolean?
    ): Response<CommonResponse<RoomTokenDto>>

    @GET("live/channels/{channel_id}/config")
    suspend fun getChannelConfig(
        @Path("channel_id") channelId: String
    ): Response<CommonResponse<ChannelConfigDto>>

    @GET("live/issues/current/{game_id}")
    suspend fun getCurrentIssue(
        @Path("game_id") gameId: String
    ): Response<CommonResponse<LotteryIssueDto>>

    /**
     * Retrofit URL-encodes both path values before substitution, so an issue number containing a
     * slash stays a single path segment.
     */
    @GET("live/issues/{game_id}/{issue_number}")
    suspend fun getIssue(
        @Path("game_id") gameId: String,
        @Path("issue_number") issueNumber: String
    ): Response<CommonResponse<LotteryIssueDto>>

    @GET("live/issues/baccarat/{channel_id}")
    suspend fun getBaccaratIssues(
        @Path("channel_id") channelId: String
    ): Response<CommonResponse<List<Any>>>

    @GET("live/orders/{order_id}")
    suspend fun getOrder(
        @Path("order_id") orderId: String
    ): Response<CommonResponse<LotteryOrderDto>>

    /**
     * The same null-omission rule as listRooms applies, and the date filters are sent exactly as
     * the given strings, with no formatting done here.
     */
    @GET("live/orders")
    suspend fun listOrders(
        @Query("room_id") roomId: String?,
        @Query("issue_number") issueNumber: String?,
        @Query("status") status: Int?,
        @Query("winning_status") winningStatus: Int?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?,
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<CommonResponse<OrderListResponse>>
}

/*
 * Declares the Retrofit endpoints of the payment service, each returning an RxJava Observable of
 * its parsed response type. Callers such as WalletModel.subscribeWithCallback subscribe to these
 * observables to send the requests. Several endpoints are declared twice under a second method
 * name, so a path or query name change must be made in both copies. Retrofit leaves any query
 * parameter passed as null out of the URL.
 */
package wallet

import com.cyrovio.base.net.entity.CommonResponse
import com.cyrovio.wallet.entity.BaseResponse
import com.cyrovio.wallet.entity.ClaimRedPacketRequest
import com.cyrovio.wallet.entity.ClaimRedPacketResponse
import com.cyrovio.wallet.entity.HasPaymentPasswordResponse
import com.cyrovio.wallet.entity.RechargeSearchResponse
import com.cyrovio.wallet.entity.RedPacketDetailResponse
import com.cyrovio.wallet.entity.SendRedPacketRequest
import com.cyrovio.wallet.entity.SendRedPacketResponse
import com.cyrovio.wallet.entity.SettingResponse
import com.cyrovio.wallet.entity.TradeProviderCurrencyResponse
import com.cyrovio.wallet.entity.TradeProviderResponse
import com.cyrovio.wallet.entity.TradeSearchResponse
import com.cyrovio.wallet.entity.TransferRequest
import com.cyrovio.wallet.entity.TransferResponse
import com.cyrovio.wallet.entity.VerifyPasswordResponse
import com.cyrovio.wallet.entity.WalletListResponse
import com.cyrovio.wallet.entity.WithdrawSearchResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletApi {

    /**
     * Takes no parameters, and WalletModel reuses this one call for loadWallets, loadBalance and
     * loadContacts.
     */
    @GET("payment/wallet/all")
    fun getWalletList(): Observable<WalletListResponse>

    /**
     * skip and limit are always sent, while each null filter is left out of the query string.
     */
    @GET("payment/recharge/search")
    fun searchRecharges(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("currencyId") currencyId: String?,
        @Query("beginCreationTime") beginTime: String?,
        @Query("endCreationTime") endTime: String?
    ): Observable<RechargeSearchResponse>

    /**
     * The query name FlowType is capitalised, unlike the others, and Retrofit sends it exactly as
     * written, so renaming it changes the request.
     */
    @GET("payment/trade/search")
    fun searchTrades(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("tradeTypeId") tradeTypeId: String?,
        @Query("FlowType") flowType: Int?,
        @Query("currencyId") currencyId: String?,
        @Query("beginCreationTime") beginTime: String?,
        @Query("endCreationTime") endTime: String?
    ): Observable<TradeSearchResponse>

    /**
     * Retrofit URL-encodes the id before placing it in the path.
     */
    @GET("payment/trade-provider-currency/all-by-trade-provider-id/{tradeProviderId}")
    fun getTradeProviderCurrencies(
        @Path("tradeProviderId") tradeProviderId: String
    ): Observable<TradeProviderCurrencyResponse>

    /**
     * The identity string fills the path segment, so an empty string changes the URL's shape.
     */
    @GET("payment/trade-provider/single-by-identity/{identity}")
    fun getTradeProviderByIdentity(
        @Path("identity") identity: String
    ): Observable<TradeProviderResponse>

    /**
     * Takes no parameters, and the rate comes back inside a SettingResponse.
     */
    @GET("payment/setting/transfer-handling-fee-rate")
    fun getTransferHandlingFeeRate(): Observable<SettingResponse>

    /**
     * state is a string filter here, whereas the trade search filters by an Int FlowType.
     */
    @GET("payment/withdraw/search")
    fun searchWithdrawals(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("currencyId") currencyId: String?,
        @Query("state") state: String?,
        @Query("beginCreationTime") beginTime: String?,
        @Query("endCreationTime") endTime: String?
    ): Observable<WithdrawSearchResponse>

    /**
     * HasPaymentPasswordCallback unpacks this response into a boolean.
     */
    @GET("payment/setting/has-payment-password")
    fun hasPaymentPassword(): Observable<HasPaymentPasswordResponse>

    /**
     * The map becomes the request body through the Retrofit converter, and nothing here fixes
     * which keys it holds.
     */
    @PUT("payment/setting/verify-payment-password")
    fun verifyPaymentPassword(
        @Body body: Map<String, String>
    ): Observable<VerifyPasswordResponse>

    @PUT("payment/setting/payment-password")
    fun setPaymentPassword(
        @Body body: Map<String, String>
    ): Observable<CommonResponse>

    /**
     * The three password calls return three different response types, so callers must cast to the
     * matching one.
     */
    @PUT("payment/setting/change-payment-password")
    fun changePaymentPassword(
        @Body body: Map<String, String>
    ): Observable<BaseResponse>

    /**
     * Like most writes here it uses PUT, with the request object serialised as the body.
     */
    @PUT("payment/wallet/transfer")
    fun transfer(
        @Body request: TransferRequest
    ): Observable<TransferResponse>

    @PUT("payment/red-envelope-claim/claiming")
    fun claimRedPacket(
        @Body request: ClaimRedPacketRequest
    ): Observable<ClaimRedPacketResponse>

    /**
     * Read by WalletModel's loadRedPacketDetail and queryRedPacket alike.
     */
    @GET("payment/red-envelope/{id}")
    fun getRedPacketDetail(
        @Path("id") redPacketId: String
    ): Observable<RedPacketDetailResponse>

    /**
     * This is the only POST in the interface.
     */
    @POST("payment/red-envelope/send")
    fun sendRedPacket(
        @Body request: SendRedPacketRequest
    ): Observable<SendRedPacketResponse>

    // The same endpoints under the names the screens call them by.

    /** Trade records of the wallet home's history tab; [pageNum] is the number already loaded. */
    @GET("payment/trade/search")
    fun searchTradeRecords(
        @Query("skip") pageNum: Int,
        @Query("limit") pageSize: Int,
        @Query("tradeTypeId") type: String?,
        @Query("currencyId") walletAddress: String?,
        @Query("FlowType") status: Int?,
        @Query("beginCreationTime") startDate: String?,
        @Query("endCreationTime") endDate: String?
    ): Observable<TradeSearchResponse>

    /**
     * Sends the same request as searchRecharges, with identical parameters.
     */
    @GET("payment/recharge/search")
    fun searchRecharge(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("currencyId") currencyId: String?,
        @Query("beginCreationTime") beginTime: String?,
        @Query("endCreationTime") endTime: String?
    ): Observable<RechargeSearchResponse>

    /**
     * Sends the same request as searchWithdrawals.
     */
    @GET("payment/withdraw/search")
    fun getWithdrawRecords(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("currencyId") currencyId: String?,
        @Query("state") state: String?,
        @Query("beginCreationTime") beginTime: String?,
        @Query("endCreationTime") endTime: String?
    ): Observable<WithdrawSearchResponse>

    /**
     * Sends the same request as getTradeProviderByIdentity.
     */
    @GET("payment/trade-provider/single-by-identity/{identity}")
    fun getTradeProvider(@Path("identity") identity: String): Observable<TradeProviderResponse>

    /** The provider's currencies with their fee rates and limits. */
    @GET("payment/trade-provider-currency/all-by-trade-provider-id/{tradeProviderId}")
    fun getTradeFee(@Path("tradeProviderId") tradeProviderId: Int): Observable<TradeProviderCurrencyResponse>

    /**
     * Sends the same request as getTransferHandlingFeeRate.
     */
    @GET("payment/setting/transfer-handling-fee-rate")
    fun transferSetting(): Observable<SettingResponse>

    /**
     * Sends the same request as setPaymentPassword.
     */
    @PUT("payment/setting/payment-password")
    fun setPayPassword(@Body body: Map<String, String>): Observable<CommonResponse>

    /**
     * Sends the same request as verifyPaymentPassword.
     */
    @PUT("payment/setting/verify-payment-password")
    fun verifyPassword(@Body body: Map<String, String>): Observable<VerifyPasswordResponse>

    /**
     * Sends the same request as changePaymentPassword.
     */
    @PUT("payment/setting/change-payment-password")
    fun changePayPassword(@Body body: Map<String, String>): Observable<BaseResponse>
}

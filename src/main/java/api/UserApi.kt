package api

import com.cyrovio.base.net.entity.CommonResponse
import com.cyrovio.security.entity.UserInfo
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * 用户、会话与群组设置、黑名单、聊天密码、锁屏密码及账号注销相关接口。
 */
interface UserApi {
    @PUT("user/my/setting")
    fun updateMySetting(@Body jsonObject: MutableMap<String, Any>): Observable<CommonResponse>

    @PUT("users/{uid}/setting")
    fun updateUserSetting(@Path("uid") uid: String, @Body jsonObject: MutableMap<String, Any>): Observable<CommonResponse>

    @PUT("groups/{groupNo}/setting")
    fun updateGroupSetting(@Path("groupNo") groupNo: String?, @Body jsonObject: MutableMap<String, Any>?): Observable<CommonResponse>

    @POST("user/chatpwd")
    fun setChatPassword(@Body jsonObject: MutableMap<String, Any>): Observable<CommonResponse>

    /**
     * This call returns the user list directly, not a CommonResponse.
     */
    @GET("user/blacklists")
    fun getBlacklists(): Observable<MutableList<UserInfo>>

    /**
     * Retrofit URL-encodes the code into the path because encoded is left false.
     */
    @DELETE("user/destroy/{code}")
    fun destroyUser(@Path("code") code: String): Observable<CommonResponse>

    @POST("user/sms/destroy")
    fun destroySmsAccount(): Observable<CommonResponse>

    @PUT("user/lock_after_minute")
    fun setLockAfterMinute(@Body jsonObject: MutableMap<String, Any>): Observable<CommonResponse>

    @DELETE("user/lockscreenpwd")
    fun deleteLockScreenPassword(): Observable<CommonResponse>

    @POST("user/lockscreenpwd")
    fun setLockScreenPassword(@Body jsonObject: MutableMap<String, Any>): Observable<CommonResponse>

    /** The same request under the name the set-password step calls it by. */
    @POST("user/lockscreenpwd")
    fun setLockScreenPwd(@Body jsonObject: MutableMap<String, Any>): Observable<CommonResponse>

    /** Forgotten lock screen password: a verification code to the account's phone. */
    @POST("user/sms/lockscreenpwd")
    fun sendCode(): Observable<CommonResponse>

    /** Checks that code; once it passes, a new lock screen password may be set. */
    @POST("user/lockscreenpwd/check/{code}")
    fun checkCode(@Path("code") code: String): Observable<CommonResponse>

    /** A user's card as the current user sees it (in a group's context when group_no is given). */
    @GET("users/{uid}")
    fun userDetail(@Path("uid") uid: String, @retrofit2.http.Query("group_no") groupNo: String): Observable<com.cyrovio.uikit.enity.UserInfo>

    companion object {
        /** Loads a user's card; back gets (200, msg, user) or (code, msg, null). */
        @JvmStatic
        fun getUserDetail(uid: String, groupNo: String, back: (Int, String?, com.cyrovio.uikit.enity.UserInfo?) -> Unit) {
            val model = com.cyrovio.base.base.WKBaseModel()
            model.request(com.cyrovio.base.base.WKBaseModel.createService(UserApi::class.java).userDetail(uid, groupNo), object : app.net.api.ResultCallback {
                override fun onSuccess(data: Any?) = back(200, "", data as? com.cyrovio.uikit.enity.UserInfo)
                override fun onFailure(errCode: Int, errMsg: String?) = back(errCode, errMsg, null)
            })
        }
    }
}

package api

import com.cyrovio.base.net.entity.CommonResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * The signed-in user's own switches (device_lock, search_by_phone, offline_protection, ...): the body
 * is {key: 0|1}.
 */
interface SettingApi {
    @PUT("user/my/setting")
    fun updateMySetting(@Body jsonObject: MutableMap<String, Any>): Observable<CommonResponse>
}

/*
 * Retrofit calls, each returned as an RxJava Observable, for listing the account's devices and
 * deleting one by id.
 */
package api

import com.cyrovio.base.net.entity.CommonResponse
import com.cyrovio.security.entity.DeviceEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

/** The devices the signed-in account logged in from. */
interface DeviceApi {
    @GET("user/devices")
    fun getDevices(): Observable<MutableList<DeviceEntity>>

    /**
     * The id is placed in the path; the reply is the common response, not a device.
     */
    @DELETE("user/devices/{device_id}")
    fun deleteDevice(@Path("device_id") deviceId: String): Observable<CommonResponse>
}

package pushtoken

import android.os.Build
import android.util.Log
import app.jobs.ChannelManager2
import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.net.entity.CommonResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** Where this device's push token is kept on the server. */
interface DeviceTokenApi {
    @POST("user/device_token")
    fun registerDeviceToken(@Body body: Map<String, String>): Observable<CommonResponse>
}

/**
 * Tells the server the push token a vendor push service gave this device, so that messages for the
 * signed-in user reach it while the app is away: the token, the id the push services know the app
 * by ([bundleId]), the vendor and the VoIP token (empty here). Nothing is sent for an empty token or
 * when nobody is signed in.
 */
object PushTokenReporter {
    /** The same reporter under the name RegisterTask reads. */
    @JvmField
    val instance: PushTokenReporter = this

    /** The last token the server took, or "" (kept to tell in logs and tests what was reported). */
    @Volatile
    @JvmStatic
    var reportedToken: String = ""
        private set

    fun report(token: String?, bundleId: String?, voipToken: String?) {
        if (token.isNullOrEmpty() || AppConfig.getToken().isEmpty()) return
        val body = mapOf(
            "device_token" to token,
            "device_type" to ChannelManager2.manager.vendor,
            "bundle_id" to (bundleId ?: ""),
            "voip_token" to (voipToken ?: ""),
            "device_model" to (Build.MODEL ?: ""),
        )
        WKBaseModel().request(
            WKBaseModel.createService(DeviceTokenApi::class.java).registerDeviceToken(body),
            object : ResultCallback {
                override fun onSuccess(result: Any?) {
                    reportedToken = token
                }

                override fun onFailure(code: Int, msg: String?) {
                    Log.e("PushTokenReporter", "push token not taken: $code $msg")
                }
            },
        )
    }
}

package network

import app.net.api.ErrorCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.net.entity.CommonResponse
import com.cyrovio.uikit.enity.MailListEntity
import com.cyrovio.uikit.search.MailListCallback
import friends.call
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The phone book: upload the user's contacts, fetch them matched to registered accounts. */
class MailListApi private constructor() {
    private interface Service {
        /** [{name, phone, zone}]. */
        @POST("user/maillist")
        fun upload(@Body list: @JvmSuppressWildcards List<Map<String, String>>): Observable<CommonResponse>

        /** The uploaded contacts with uid / vercode / is_friend of the account of each phone. */
        @GET("user/maillist")
        fun fetch(): Observable<MutableList<MailListEntity>>
    }

    private val service: Service get() = WKBaseModel.createService(Service::class.java)

    fun uploadMailList(list: List<MailListEntity>, back: ErrorCallback?) {
        val body = list.map { mapOf("name" to (it.name ?: ""), "phone" to (it.phone ?: ""), "zone" to (it.zone ?: "")) }
        call(service.upload(body), back)
    }

    /** Hands (200, msg, contacts) or (code, msg, null) to back.onContactsResult. */
    fun fetchMailList(back: MailListCallback) {
        WKBaseModel().request(service.fetch(), object : app.net.api.ResultCallback {
            override fun onSuccess(data: Any?) {
                @Suppress("UNCHECKED_CAST")
                back.onContactsResult(200, "", data as? List<MailListEntity>)
            }

            override fun onFailure(errCode: Int, errMsg: String?) = back.onContactsResult(errCode, errMsg, null)
        })
    }

    companion object {
        @JvmField
        val instance = MailListApi()
    }
}

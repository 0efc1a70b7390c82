package api

import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.base.entity.GlobalSearch
import com.cyrovio.base.entity.GlobalSearchReq
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The search API: friends, groups and messages matching a keyword. */
interface GlobalSearchService {
    @POST("search/global")
    fun search(@Body req: GlobalSearchReq): Observable<GlobalSearch>
}

/**
 * Message search of the chat screens (search in a chat, by member, by image): hands the page of
 * found messages to [callback], or null when the request failed.
 */
object GlobalSearchApi : WKBaseModel() {
    fun search(req: GlobalSearchReq, callback: (List<GlobalMessage>?) -> Unit) {
        request(createService(GlobalSearchService::class.java).search(req), object : ResultCallback {
            override fun onSuccess(result: Any) {
                callback((result as GlobalSearch).messages)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback(null)
            }
        })
    }
}

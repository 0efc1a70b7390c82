package api

import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.entity.GlobalSearch
import com.cyrovio.base.entity.GlobalSearchReq

/**
 * The global search of the search screens: hands the result to [callback] as (200, null, result),
 * or a failure as (its code, its message, null).
 */
object SearchApi : WKBaseModel() {
    fun globalSearch(req: GlobalSearchReq, callback: (Short, String?, GlobalSearch?) -> Unit) {
        request(createService(GlobalSearchService::class.java).search(req), object : ResultCallback {
            override fun onSuccess(result: Any) {
                callback(200.toShort(), null, result as GlobalSearch)
            }

            override fun onFailure(code: Int, msg: String?) {
                callback(code.toShort(), msg, null)
            }
        })
    }
}

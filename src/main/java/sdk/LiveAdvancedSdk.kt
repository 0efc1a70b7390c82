package sdk

import api.GlobalSearchService
import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.entity.GlobalSearch
import com.cyrovio.base.entity.GlobalSearchReq

/** Calls of the advanced module that screens make directly. */
object LiveAdvancedSdk : WKBaseModel() {
    /**
     * Searches messages as [req] says; [callback] gets (status, message, result): 200 and the page
     * found, or the failure's code and message and no result.
     */
    fun searchMessages(req: GlobalSearchReq, callback: (Short, String?, GlobalSearch?) -> Any?) {
        request(WKBaseModel.createService(GlobalSearchService::class.java).search(req), object : ResultCallback {
            override fun onSuccess(data: Any?) {
                callback(200.toShort(), "", data as GlobalSearch?)
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                callback(errCode.toShort(), errMsg, null)
            }
        })
    }
}

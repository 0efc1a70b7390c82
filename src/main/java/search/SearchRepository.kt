package search

import androidx.camera.core.impl.j0_2
import api.UserSearchApi
import app.net.api.ResultCallback
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.uikit.search.SearchUserEntity

/** Finds a user by keyword (short number, phone or username) for the blacklist screen's search. */
class SearchRepository private constructor() {
    /**
     * Looks the keyword up on user/search; [callback] gets 200 and the result, or the failure's
     * code with no result.
     */
    fun search(keyword: String, callback: j0_2) {
        WKBaseModel().request(
            WKBaseModel.createService(UserSearchApi::class.java).search(keyword),
            object : ResultCallback {
                override fun onSuccess(data: Any?) = callback.c(200, data as? SearchUserEntity)
                override fun onFailure(errCode: Int, errMsg: String?) = callback.c(errCode, null)
            }
        )
    }

    companion object {
        @JvmField
        val instance = SearchRepository()
    }
}

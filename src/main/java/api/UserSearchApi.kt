package api

import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.uikit.search.SearchUserEntity
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** Finding a user by short number, phone or username. */
interface UserSearchApi {
    @GET("user/search")
    fun search(@Query("keyword") keyword: String): Observable<SearchUserEntity>

    companion object {
        /** Searches; back gets the result (data null when nobody matches), or null when the request failed. */
        @JvmStatic
        fun searchUser(keyword: String, back: (SearchUserEntity?) -> Unit) {
            WKBaseModel().request(WKBaseModel.createService(UserSearchApi::class.java).search(keyword), object : app.net.api.ResultCallback {
                override fun onSuccess(data: Any?) = back(data as? SearchUserEntity)
                override fun onFailure(errCode: Int, errMsg: String?) = back(null)
            })
        }
    }
}

package presenter

import com.cyrovio.base.net.entity.CommonResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Path

/** The group managers' list, as the managers grid changes it (MultiActionLambda case 8). */
interface MemberService {
    /** Takes the manager role from the members [uids] (owner only); the body is the uids as an array. */
    @HTTP(method = "DELETE", path = "groups/{group_no}/managers", hasBody = true)
    fun updateMembers(@Path("group_no") groupNo: String, @Body uids: ArrayList<String>): Observable<CommonResponse>
}

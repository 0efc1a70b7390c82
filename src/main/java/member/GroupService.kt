package member

import com.cyrovio.base.net.entity.CommonResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The group's members as the member pick adds them (RedPacketSendAction mode 1). */
interface GroupService {
    /** Adds the members [uids] to the group (the body is the uids as an array). */
    @POST("groups/{group_no}/members")
    fun addMembers(@Path("group_no") groupNo: String, @Body uids: ArrayList<String>): Observable<CommonResponse>

    /** Adds ([type] "add") or removes ("remove") the members in the body {uids}. */
    @POST("groups/{group_no}/members/{type}")
    fun updateMembers(
        @Path("group_no") groupNo: String,
        @Path("type") type: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Observable<CommonResponse>
}

package account.presenter;

import com.cyrovio.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Group member calls of AccountModel. The paths are chosen here (the backend's are not known yet).
 */
public interface MemberApi {
    /**
     * The body holds member_uid, action and key.
     */
    @PUT("groups/{group_no}/members/state")
    Observable<CommonResponse> setMemberState(@Path("group_no") String groupNo, @Body Map<String, Object> map);

    /**
     * The body holds uids; action names what is done with them (e.g. "remove").
     */
    @POST("groups/{group_no}/members/{action}")
    Observable<CommonResponse> setMemberUids(@Path("group_no") String groupNo, @Path("action") String action, @Body Map<String, Object> map);

    /**
     * Removes one member: sent as setMemberUids with action "remove" and body {"uids": [uid]}.
     * (Retrofit calls default methods on API 26 and up.)
     */
    default Observable<CommonResponse> updateMember(String groupNo, String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uids", Collections.singletonList(uid));
        return setMemberUids(groupNo, "remove", map);
    }
}

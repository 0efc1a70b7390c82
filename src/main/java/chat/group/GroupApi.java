package chat.group;

import com.cyrovio.base.net.entity.CommonResponse;
import com.cyrovio.uikit.group.GroupEntity;
import com.cyrovio.uikit.group.service.entity.GroupMember;
import com.cyrovio.uikit.group.service.entity.GroupQr;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Group calls of GroupModel. The paths are chosen here (the backend's are not known yet); the
 * group switches go through api.UserApi.updateGroupSetting (PUT groups/{groupNo}/setting).
 */
public interface GroupApi {
    /** Body: name, members (uids), member_names. */
    @POST("group/create")
    Observable<GroupEntity> createGroup(@Body Map<String, Object> map);

    /** The groups the user saved to contacts. */
    @GET("group/my")
    Observable<List<GroupEntity>> savedGroups();

    /** The group as a channel: name, notice, forbidden, invite, own mute/top/save/show_nick, extra. */
    @GET("groups/{group_no}")
    Observable<Map<String, Object>> groupInfo(@Path("group_no") String groupNo);

    /** Body: one of name or notice. */
    @PUT("groups/{group_no}")
    Observable<CommonResponse> updateGroup(@Path("group_no") String groupNo, @Body Map<String, Object> map);

    /** Members (removed ones too) changed after version. */
    @GET("groups/{group_no}/membersync")
    Observable<List<GroupMember>> syncMembers(@Path("group_no") String groupNo, @Query("version") long version);

    @GET("groups/{group_no}/members")
    Observable<List<GroupMember>> members(@Path("group_no") String groupNo, @Query("keyword") String keyword,
                                          @Query("page") int page, @Query("limit") int limit);

    /** Body: members (uids), names. */
    @POST("groups/{group_no}/members")
    Observable<CommonResponse> addMembers(@Path("group_no") String groupNo, @Body Map<String, Object> map);

    /** Body: members (uids). */
    @HTTP(method = "DELETE", path = "groups/{group_no}/members", hasBody = true)
    Observable<CommonResponse> deleteMembers(@Path("group_no") String groupNo, @Body Map<String, Object> map);

    /** Body: uids. Asks the owner and managers to confirm. */
    @POST("groups/{group_no}/member/invite")
    Observable<CommonResponse> inviteMembers(@Path("group_no") String groupNo, @Body Map<String, Object> map);

    @POST("groups/{group_no}/invites/{invite_no}/sure")
    Observable<CommonResponse> confirmInvite(@Path("group_no") String groupNo, @Path("invite_no") String inviteNo);

    @POST("groups/{group_no}/exit")
    Observable<CommonResponse> exitGroup(@Path("group_no") String groupNo);

    /** Body: remark (the member's nickname in the group). */
    @PUT("groups/{group_no}/members/{uid}")
    Observable<CommonResponse> updateMemberRemark(@Path("group_no") String groupNo, @Path("uid") String uid,
                                                  @Body Map<String, Object> map);

    @GET("groups/{group_no}/qrcode")
    Observable<GroupQr> groupQr(@Path("group_no") String groupNo);

    /** Body: uids. Owner only. */
    @POST("groups/{group_no}/managers")
    Observable<CommonResponse> addManagers(@Path("group_no") String groupNo, @Body Map<String, Object> map);

    @HTTP(method = "DELETE", path = "groups/{group_no}/managers", hasBody = true)
    Observable<CommonResponse> removeManagers(@Path("group_no") String groupNo, @Body Map<String, Object> map);

    @POST("groups/{group_no}/transfer/{uid}")
    Observable<CommonResponse> transferOwner(@Path("group_no") String groupNo, @Path("uid") String uid);

    /** action is add or remove; body: uids. */
    @POST("groups/{group_no}/blacklist/{action}")
    Observable<CommonResponse> blacklist(@Path("group_no") String groupNo, @Path("action") String action,
                                         @Body Map<String, Object> map);
}

package chat.group;

import android.text.TextUtils;

import app.net.api.ErrorCallback;
import app.net.api.ResultCallback;

import com.cyrovio.base.base.WKBaseModel;
import com.cyrovio.base.config.AppConfig;
import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.imsdk.interfaces.IChannelMemberListResult;
import com.cyrovio.imsdk.manager.ChannelMembersManager;
import com.cyrovio.uikit.contacts.ContactsView;
import com.cyrovio.uikit.group.GroupExitCallback;
import com.cyrovio.uikit.group.GroupRenameCallback;
import com.cyrovio.uikit.group.ToastOnResultCallback;
import com.cyrovio.uikit.group.service.entity.GroupMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.UserApi;

/**
 * The group requests: create, members (sync, page, add, invite, remove, exit), name, notice,
 * settings, nickname in the group, QR, managers, owner, blacklist. Results that change local data
 * (a new group, synced or removed members, a remark) are saved in the IM SDK before the caller
 * hears back. ChannelMemberRepository is the shared instance.
 */
public class GroupModel extends WKBaseModel {

    private static GroupApi api() {
        return WKBaseModel.createService(GroupApi.class);
    }

    private static Map<String, Object> body(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Server members as SDK members of group channel (type 2). */
    public static ArrayList<WKChannelMember> toChannelMembers(GroupModel owner, List list) {
        ArrayList<WKChannelMember> out = new ArrayList<>();
        if (list == null) {
            return out;
        }
        for (Object o : list) {
            GroupMember m = (GroupMember) o;
            WKChannelMember member = new WKChannelMember();
            member.channelID = m.group_no;
            member.channelType = 2;
            member.memberUID = m.uid;
            member.memberName = m.name == null ? "" : m.name;
            member.memberRemark = m.remark == null ? "" : m.remark;
            member.memberAvatar = m.avatar == null ? "" : m.avatar;
            member.memberAvatarCacheKey = m.avatar_version == null ? "" : m.avatar_version;
            member.role = m.role;
            member.status = m.status;
            member.isDeleted = m.is_deleted;
            member.robot = m.robot;
            member.version = m.version;
            member.memberInviteUID = m.invite_uid == null ? "" : m.invite_uid;
            member.forbiddenExpirationTime = m.forbidden_expir_time;
            member.createdAt = m.created_at == null ? "" : m.created_at;
            member.updatedAt = m.updated_at == null ? "" : m.updated_at;
            out.add(member);
        }
        return out;
    }

    // ---------------------------------------------------------------- create, members

    /** Creates a group of the current user and [uids]; the view gets the new group. */
    public void createGroup(String name, List<String> uids, List<String> names, ContactsView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("members", uids);
        map.put("member_names", names);
        request(api().createGroup(map), new GroupCreateCallback(view));
    }

    public void addMembers(String groupNo, List<String> uids, List<String> names, ContactsView view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("members", uids);
        map.put("names", names);
        request(api().addMembers(groupNo, map), new ContactsResultCallback(view));
    }

    /** A plain member's invite while invite confirmation is on; the owner and managers confirm. */
    public void inviteMembers(String groupNo, List<String> uids, ContactsView view) {
        request(api().inviteMembers(groupNo, body("uids", uids)), new ContactsRequestCallback(view));
    }

    public void confirmInvite(String groupNo, String inviteNo, ErrorCallback callback) {
        request(api().confirmInvite(groupNo, inviteNo), new GroupOpCallback(callback));
    }

    /** Removes members; they are marked deleted locally before the callback runs. */
    public void submitMembers(String groupNo, List uids, List names, GroupExitCallback callback) {
        request(api().deleteMembers(groupNo, body("members", uids)),
                new DeleteMembersCallback(new ArrayList(uids), groupNo, callback));
    }

    public void exitGroup(String groupNo, com.cyrovio.uikit.group.ExitGroupAction view) {
        request(api().exitGroup(groupNo), new SimpleResultCallback(view));
    }

    /** Syncs the members of the group into the SDK; the callback (may be null) gets the status. */
    public void syncGroupMembers(String groupNo, ErrorCallback callback) {
        if (TextUtils.isEmpty(groupNo)) {
            return;
        }
        request(api().syncMembers(groupNo, 0), new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                List list = (List) obj;
                ChannelMembersManager manager = WKIM.getInstance().getChannelMembersManager();
                if (list != null && !list.isEmpty()) {
                    manager.save(toChannelMembers(GroupModel.this, list));
                    ChannelMembersManager.notifyOnMainThread(manager, groupNo, (byte) 2);
                }
                if (callback != null) {
                    callback.notifyError(200, "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.notifyError(code, msg);
                }
            }
        });
    }

    public void syncMembers(String groupNo, ErrorCallback callback) {
        syncGroupMembers(groupNo, callback);
    }

    public void reload(String groupNo, ErrorCallback callback) {
        syncGroupMembers(groupNo, callback);
    }

    /** One page of members from the server (the SDK's member list provider). */
    public void getChannelMembers(String groupNo, String keyword, int page, int size, IChannelMemberListResult result) {
        request(api().members(groupNo, keyword == null ? "" : keyword, page, size),
                new ChannelMemberListCallback(this, result));
    }

    // ---------------------------------------------------------------- group info and settings

    /** Fetches the group and saves it as the SDK channel (name, notice, switches); callback may be null. */
    public void fetchGroupInfo(String groupNo, ErrorCallback callback) {
        request(api().groupInfo(groupNo), new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                WKChannel channel = toChannel(groupNo, (Map) obj);
                WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel);
                if (callback != null) {
                    callback.notifyError(200, "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.notifyError(code, msg);
                }
            }
        });
    }

    private static int num(Map map, String key) {
        Object v = map == null ? null : map.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private static String text(Map map, String key) {
        Object v = map == null ? null : map.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    static WKChannel toChannel(String groupNo, Map info) {
        WKChannel channel = new WKChannel(groupNo, (byte) 2);
        channel.channelName = text(info, "name");
        channel.avatar = text(info, "logo");
        channel.mute = num(info, "mute");
        channel.top = num(info, "stick");
        channel.save = num(info, "save");
        channel.showNick = num(info, "show_nick");
        channel.forbidden = num(info, "forbidden");
        channel.invite = num(info, "invite");
        channel.status = num(info, "status");
        channel.isDeleted = num(info, "be_deleted");
        Object version = info.get("version");
        channel.version = version instanceof Number ? ((Number) version).longValue() : 0;
        HashMap<String, Object> extra = new HashMap<>();
        Object e = info.get("extra");
        if (e instanceof Map) {
            for (Object k : ((Map) e).keySet()) {
                Object v = ((Map) e).get(k);
                extra.put(String.valueOf(k), v instanceof Number ? Integer.valueOf(((Number) v).intValue()) : v);
            }
        }
        extra.put("notice", text(info, "notice"));
        channel.remoteExtraMap = extra;
        return channel;
    }

    /** Name or notice of the group ([key] "name" or "notice"). */
    public void updateSetting(String groupNo, String key, String value, ErrorCallback callback) {
        request(api().updateGroup(groupNo, body(key, value)), new GroupResultCallback(callback));
    }

    /**
     * A switch: mute, top, save, show_nick (own) or forbidden, invite, forbidden_add_friend,
     * allow_view_history_msg (owner and managers). On success the group is fetched again.
     */
    public void updateGroupSetting(String groupNo, String key, int value, ErrorCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        request(WKBaseModel.createService(UserApi.class).updateGroupSetting(groupNo, map),
                new GroupResultCallback((code, msg) -> {
                    if (code == 200) {
                        fetchGroupInfo(groupNo, null);
                    }
                    if (callback != null) {
                        callback.notifyError(code, msg);
                    }
                }));
    }

    /** The current user's nickname in the group; saved locally by the member sync the server's memberUpdate CMD starts. */
    public void updateName(String groupNo, String name, ToastOnResultCallback view) {
        request(api().updateMemberRemark(groupNo, AppConfig.getUid(), body("remark", name)), new GroupUpdateCallback(view));
    }

    /** A member's nickname in the group; saved locally before the listener hears back. */
    public void updateChannelName(String groupNo, String uid, String name, GroupRenameCallback listener) {
        request(api().updateMemberRemark(groupNo, uid, body("remark", name)),
                new RemarkNameCallback(groupNo, uid, name, listener));
    }

    public void groupQr(String groupNo, GroupResultView view) {
        request(api().groupQr(groupNo), new GroupQrCallback(view));
    }

    public void savedGroups(GroupResultView view) {
        request(api().savedGroups(), new GroupListCallback(view));
    }

    // ---------------------------------------------------------------- management

    public void addManagers(String groupNo, List<String> uids, ErrorCallback callback) {
        request(api().addManagers(groupNo, body("uids", uids)), new GroupResultCallback(callback));
    }

    public void removeManagers(String groupNo, List<String> uids, ErrorCallback callback) {
        request(api().removeManagers(groupNo, body("uids", uids)), new GroupResultCallback(callback));
    }

    public void transferOwner(String groupNo, String uid, ErrorCallback callback) {
        request(api().transferOwner(groupNo, uid), new GroupResultCallback(callback));
    }

    public void blacklist(String groupNo, List<String> uids, boolean add, ErrorCallback callback) {
        request(api().blacklist(groupNo, add ? "add" : "remove", body("uids", uids)), new GroupResultCallback(callback));
    }
}

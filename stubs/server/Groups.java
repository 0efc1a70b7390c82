// Stands in for the backend's groups (channel type 2): groups, members with roles (1 owner, 2 manager,
// 0 member), per-member settings, group settings, notice, name, avatar, QR, forbidding, blacklist and
// invites. State in memory, under the Store's lock (every entry point locks the store). Changes go
// to the members as system messages in the group channel and as the CMDs channelUpdate/memberUpdate.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Groups {
    public static final int OWNER = 1;
    public static final int MANAGER = 2;
    public static final int MEMBER = 0;

    /** System message content types in a group channel (payload {type, content, extra}). */
    public static final int SYS_CREATED = 1001;
    public static final int SYS_ADDED = 1002;
    public static final int SYS_REMOVED = 1003;
    public static final int SYS_UPDATED = 1005;
    public static final int SYS_INVITE = 1009;

    /** sendack status of a refused group message. */
    public static final int SEND_NOT_MEMBER = 5;
    public static final int SEND_FORBIDDEN = 6;
    public static final int SEND_BLACKLISTED = 7;

    /** Mute durations by key (PUT groups/{no}/members/state body key), in seconds. */
    static final long[] MUTE_SECONDS = {0, 60, 600, 3600, 86400, 7 * 86400, 30 * 86400};

    static final class Member {
        String uid;
        int role;
        int status = 1;
        String remark = "";
        String inviteUid = "";
        long forbiddenUntil;
        int deleted;
        long version;
        long createdAt;
    }

    static final class Invite {
        String no;
        String fromUid;
        List<String> uids = new ArrayList<>();
        boolean done;
    }

    static final class Group {
        String no;
        String name = "";
        String notice = "";
        int forbidden;
        int invite;
        int forbiddenAddFriend;
        int allowViewHistoryMsg = 1;
        /** Message reminders of the group (screenshot notice, revoke notice, join notice). */
        final Map<String, Integer> reminders = new LinkedHashMap<>();
        long version;
        byte[] avatar;
        String avatarType;
        final LinkedHashMap<String, Member> members = new LinkedHashMap<>();
        /** Per member: mute, top, save, show_nick, chat_pwd_on. */
        final Map<String, Map<String, Integer>> settings = new LinkedHashMap<>();
        final Map<String, Invite> invites = new LinkedHashMap<>();
    }

    private final Store store;
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private long lastNo = 10_000;
    /** Member versions (the app reads them as int). */
    private int memberVersion;

    Groups(Store store) {
        this.store = store;
    }

    // ---------------------------------------------------------------- reads and checks

    Group group(String no) {
        Group g = no == null ? null : groups.get(no);
        if (g == null) throw ApiError.bad(404, "群不存在");
        return g;
    }

    /** The live (not removed) member, or null. */
    static Member live(Group g, String uid) {
        Member m = g.members.get(uid);
        return m == null || m.deleted == 1 ? null : m;
    }

    private static Member requireMember(Group g, String uid) {
        Member m = live(g, uid);
        if (m == null) throw ApiError.bad("你不在群内");
        return m;
    }

    private static Member requireManager(Group g, String uid) {
        Member m = requireMember(g, uid);
        if (m.role != OWNER && m.role != MANAGER) throw ApiError.bad(403, "只有群主或管理员才能操作");
        return m;
    }

    private static Member requireOwner(Group g, String uid) {
        Member m = requireMember(g, uid);
        if (m.role != OWNER) throw ApiError.bad(403, "只有群主才能操作");
        return m;
    }

    /** Live member uids. */
    static List<String> liveUids(Group g) {
        List<String> l = new ArrayList<>();
        for (Member m : g.members.values()) if (m.deleted == 0) l.add(m.uid);
        return l;
    }

    /** Who may read the channel: live members and removed ones (their history stays). */
    boolean mayRead(String uid, String no) {
        Group g = groups.get(no);
        return g != null && g.members.containsKey(uid);
    }

    /** Receivers of a message in the group: the live members. */
    List<String> receivers(String no) {
        Group g = groups.get(no);
        return g == null ? new ArrayList<>() : liveUids(g);
    }

    /** 0 when [uid] may send to the group now, else the sendack status. */
    int sendRefusal(String uid, String no) {
        Group g = groups.get(no);
        if (g == null) return 3;
        Member m = live(g, uid);
        if (m == null) return SEND_NOT_MEMBER;
        if (m.status == 2) return SEND_BLACKLISTED;
        if (m.role == MEMBER && (g.forbidden == 1 || forbiddenNow(m))) return SEND_FORBIDDEN;
        return 0;
    }

    private static boolean forbiddenNow(Member m) {
        return m.forbiddenUntil == -1 || m.forbiddenUntil > System.currentTimeMillis() / 1000;
    }

    private String name(String uid) {
        Store.User u = store.userOrNull(uid);
        return u == null ? uid : (u.name == null || u.name.isEmpty() ? u.username : u.name);
    }

    private String names(List<String> uids) {
        StringBuilder sb = new StringBuilder();
        for (String u : uids) {
            if (sb.length() > 0) sb.append("、");
            sb.append(name(u));
        }
        return sb.toString();
    }

    private List<String> realUsers(List<String> uids) {
        List<String> l = new ArrayList<>();
        for (String u : uids) {
            if (u != null && store.userOrNull(u) != null && !l.contains(u)) l.add(u);
        }
        return l;
    }

    // ---------------------------------------------------------------- events to members

    /** A system message into the group channel for every live member, plus CMDs. */
    private void system(Group g, String fromUid, int type, String content, List<String> extraUids,
                        List<Store.Delivery> out) {
        JsonObject p = new JsonObject();
        p.addProperty("type", type);
        p.addProperty("content", content);
        JsonArray extra = new JsonArray();
        for (String u : extraUids) {
            JsonObject e = new JsonObject();
            e.addProperty("uid", u);
            e.addProperty("name", name(u));
            extra.add(e);
        }
        p.add("extra", extra);
        p.addProperty("from_uid", fromUid);
        out.addAll(store.postToGroup(g.no, fromUid, p, liveUids(g)));
    }

    private void cmdAll(Group g, String cmd, List<String> extraReceivers, List<Store.Delivery> out) {
        List<String> to = liveUids(g);
        for (String u : extraReceivers) if (!to.contains(u)) to.add(u);
        JsonObject param = new JsonObject();
        param.addProperty("channel_id", g.no);
        param.addProperty("channel_type", Store.GROUP);
        for (String u : to) out.addAll(store.cmd(u, cmd, param.deepCopy()));
    }

    private Member addMember(Group g, String uid, int role, String inviter) {
        Member m = g.members.get(uid);
        if (m == null) {
            m = new Member();
            m.uid = uid;
            m.createdAt = System.currentTimeMillis() / 1000;
            g.members.put(uid, m);
        }
        m.deleted = 0;
        m.role = role;
        m.status = 1;
        m.forbiddenUntil = 0;
        m.inviteUid = inviter;
        m.version = ++memberVersion;
        return m;
    }

    private void touch(Group g) {
        g.version = store.version();
    }

    // ---------------------------------------------------------------- operations

    /** POST group/create: the creator is the owner; every member gets the system message. */
    public JsonObject create(String uid, String name, List<String> memberUids, List<Store.Delivery> out) {
        List<String> others = realUsers(memberUids);
        others.remove(uid);
        if (others.isEmpty()) throw ApiError.bad("请选择群成员");
        Group g = new Group();
        g.no = "g" + (++lastNo);
        List<String> all = new ArrayList<>();
        all.add(uid);
        all.addAll(others);
        g.name = name == null || name.trim().isEmpty() ? names(all.subList(0, Math.min(3, all.size()))) : name.trim();
        groups.put(g.no, g);
        addMember(g, uid, OWNER, "");
        for (String o : others) addMember(g, o, MEMBER, uid);
        touch(g);
        system(g, uid, SYS_CREATED, name(uid) + "邀请" + names(others) + "加入群聊", others, out);
        cmdAll(g, "memberUpdate", new ArrayList<>(), out);
        JsonObject r = new JsonObject();
        r.addProperty("group_no", g.no);
        r.addProperty("name", g.name);
        r.addProperty("avatar", "groups/" + g.no + "/avatar");
        return r;
    }

    /** POST groups/{no}/members: direct add (managers always; members when invite confirmation is off). */
    public void addMembers(String uid, String no, List<String> uids, List<Store.Delivery> out) {
        Group g = group(no);
        Member me = requireMember(g, uid);
        if (g.invite == 1 && me.role == MEMBER) throw ApiError.bad(403, "群聊邀请确认已开启，请发送邀请申请");
        List<String> add = new ArrayList<>();
        for (String u : realUsers(uids)) {
            Member m = g.members.get(u);
            if (m != null && m.deleted == 0) continue;
            if (m != null && m.status == 2) throw ApiError.bad(name(u) + "在群黑名单中");
            add.add(u);
        }
        if (add.isEmpty()) throw ApiError.bad("所选用户已在群内");
        for (String u : add) addMember(g, u, MEMBER, uid);
        touch(g);
        system(g, uid, SYS_ADDED, name(uid) + "邀请" + names(add) + "加入群聊", add, out);
        cmdAll(g, "memberUpdate", new ArrayList<>(), out);
    }

    /** POST groups/{no}/member/invite: a plain member asks; owner and managers get an invite message. */
    public String invite(String uid, String no, List<String> uids, List<Store.Delivery> out) {
        Group g = group(no);
        requireMember(g, uid);
        List<String> want = new ArrayList<>();
        for (String u : realUsers(uids)) if (live(g, u) == null) want.add(u);
        if (want.isEmpty()) throw ApiError.bad("所选用户已在群内");
        Invite inv = new Invite();
        inv.no = "i" + store.version();
        inv.fromUid = uid;
        inv.uids.addAll(want);
        g.invites.put(inv.no, inv);
        List<String> managers = new ArrayList<>();
        for (Member m : g.members.values()) if (m.deleted == 0 && m.role != MEMBER) managers.add(m.uid);
        JsonObject p = new JsonObject();
        p.addProperty("type", SYS_INVITE);
        p.addProperty("content", name(uid) + "想邀请" + names(want) + "加入群聊");
        p.addProperty("invite_no", inv.no);
        p.addProperty("from_uid", uid);
        out.addAll(store.postToGroup(g.no, uid, p, managers));
        return inv.no;
    }

    /** POST groups/{no}/invites/{invite_no}/sure: owner or manager confirms an invite. */
    public void confirmInvite(String uid, String no, String inviteNo, List<Store.Delivery> out) {
        Group g = group(no);
        requireManager(g, uid);
        Invite inv = g.invites.get(inviteNo);
        if (inv == null || inv.done) throw ApiError.bad("邀请不存在或已处理");
        inv.done = true;
        List<String> add = new ArrayList<>();
        for (String u : inv.uids) {
            Member m = g.members.get(u);
            if (live(g, u) == null && (m == null || m.status != 2)) add.add(u);
        }
        if (add.isEmpty()) return;
        for (String u : add) addMember(g, u, MEMBER, inv.fromUid);
        touch(g);
        system(g, uid, SYS_ADDED, name(inv.fromUid) + "邀请" + names(add) + "加入群聊", add, out);
        cmdAll(g, "memberUpdate", new ArrayList<>(), out);
    }

    /** Remove members: owner removes anyone but itself, a manager only plain members. */
    public void removeMembers(String uid, String no, List<String> uids, List<Store.Delivery> out) {
        Group g = group(no);
        Member me = requireManager(g, uid);
        List<String> gone = new ArrayList<>();
        for (String u : uids) {
            Member m = live(g, u);
            if (m == null || u.equals(uid)) continue;
            if (m.role == OWNER || (m.role == MANAGER && me.role != OWNER)) throw ApiError.bad(403, "不能移除群主或管理员");
            gone.add(u);
        }
        if (gone.isEmpty()) throw ApiError.bad("请选择要移除的成员");
        // The removed see the system message too, then no longer get the group's messages.
        system(g, uid, SYS_REMOVED, name(uid) + "将" + names(gone) + "移出群聊", gone, out);
        for (String u : gone) {
            Member m = g.members.get(u);
            m.deleted = 1;
            m.role = MEMBER;
            m.version = ++memberVersion;
        }
        touch(g);
        cmdAll(g, "memberUpdate", gone, out);
    }

    /** POST groups/{no}/exit: the owner's place goes to the oldest manager or member. */
    public void exit(String uid, String no, List<Store.Delivery> out) {
        Group g = group(no);
        Member me = requireMember(g, uid);
        List<String> self = new ArrayList<>();
        self.add(uid);
        me.deleted = 1;
        int oldRole = me.role;
        me.role = MEMBER;
        me.version = ++memberVersion;
        if (oldRole == OWNER) {
            Member next = null;
            for (Member m : g.members.values()) {
                if (m.deleted == 0 && (next == null || m.role == MANAGER && next.role != MANAGER)) next = m;
            }
            if (next != null) {
                next.role = OWNER;
                next.version = ++memberVersion;
            }
        }
        touch(g);
        // The others see it; the one who left has deleted the conversation.
        system(g, uid, SYS_REMOVED, name(uid) + "退出了群聊", self, out);
        cmdAll(g, "memberUpdate", self, out);
    }

    /** PUT groups/{no}/setting: own settings (chat_pwd_on too) for any member; group switches for owner and managers. */
    public void setting(String uid, String no, JsonObject body, List<Store.Delivery> out) {
        Group g = group(no);
        Member me = requireMember(g, uid);
        boolean groupWide = false;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = e.getKey();
            int v = e.getValue().getAsInt() == 0 ? 0 : 1;
            switch (k) {
                case "mute":
                case "top":
                case "save":
                case "show_nick":
                case "chat_pwd_on":
                    g.settings.computeIfAbsent(uid, x -> new LinkedHashMap<>()).put(k, v);
                    break;
                case "screenshot":
                case "revoke_remind":
                case "join_group_remind":
                    if (me.role == MEMBER) throw ApiError.bad(403, "只有群主或管理员才能修改");
                    g.reminders.put(k, v);
                    groupWide = true;
                    break;
                case "forbidden":
                case "invite":
                case "forbidden_add_friend":
                case "allow_view_history_msg":
                    if (me.role == MEMBER) throw ApiError.bad(403, "只有群主或管理员才能修改");
                    if (k.equals("forbidden")) g.forbidden = v;
                    else if (k.equals("invite")) g.invite = v;
                    else if (k.equals("forbidden_add_friend")) g.forbiddenAddFriend = v;
                    else g.allowViewHistoryMsg = v;
                    groupWide = true;
                    break;
                default:
                    throw ApiError.bad("不支持的设置：" + k);
            }
        }
        touch(g);
        if (groupWide) {
            if (body.has("forbidden")) {
                system(g, uid, SYS_UPDATED, g.forbidden == 1 ? "群主或管理员开启了全员禁言" : "群主或管理员关闭了全员禁言",
                        new ArrayList<>(), out);
            }
            cmdAll(g, "channelUpdate", new ArrayList<>(), out);
        } else {
            JsonObject param = new JsonObject();
            param.addProperty("channel_id", g.no);
            param.addProperty("channel_type", Store.GROUP);
            out.addAll(store.cmd(uid, "channelUpdate", param));
        }
    }

    /** PUT groups/{no}: name or notice, by owner or managers. */
    public void update(String uid, String no, JsonObject body, List<Store.Delivery> out) {
        Group g = group(no);
        requireManager(g, uid);
        String name = Http.str(body, "name");
        String notice = Http.str(body, "notice");
        if (name == null && notice == null) throw ApiError.bad("参数错误");
        if (name != null) {
            if (name.trim().isEmpty()) throw ApiError.bad("群名称不能为空");
            g.name = name.trim();
            system(g, uid, SYS_UPDATED, name(uid) + "修改群名为\"" + g.name + "\"", new ArrayList<>(), out);
        }
        if (notice != null) {
            g.notice = notice;
            system(g, uid, SYS_UPDATED, name(uid) + "更新了群公告", new ArrayList<>(), out);
        }
        touch(g);
        cmdAll(g, "channelUpdate", new ArrayList<>(), out);
    }

    /** PUT groups/{no}/members/{uid}: a member's nickname in the group (own, or by owner/managers). */
    public void remark(String uid, String no, String memberUid, String remark, List<Store.Delivery> out) {
        Group g = group(no);
        Member me = requireMember(g, uid);
        Member m = live(g, memberUid);
        if (m == null) throw ApiError.bad("该用户不在群内");
        if (!uid.equals(memberUid) && me.role == MEMBER) throw ApiError.bad(403, "只能修改自己的群昵称");
        m.remark = remark == null ? "" : remark.trim();
        m.version = ++memberVersion;
        touch(g);
        cmdAll(g, "memberUpdate", new ArrayList<>(), out);
    }

    /** Managers: owner only. */
    public void managers(String uid, String no, List<String> uids, boolean add, List<Store.Delivery> out) {
        Group g = group(no);
        requireOwner(g, uid);
        for (String u : uids) {
            Member m = live(g, u);
            if (m == null || m.role == OWNER) continue;
            m.role = add ? MANAGER : MEMBER;
            m.version = ++memberVersion;
        }
        touch(g);
        cmdAll(g, "memberUpdate", new ArrayList<>(), out);
    }

    /** POST groups/{no}/transfer/{uid}: owner only. */
    public void transfer(String uid, String no, String to, List<Store.Delivery> out) {
        Group g = group(no);
        Member me = requireOwner(g, uid);
        Member m = live(g, to);
        if (m == null || to.equals(uid)) throw ApiError.bad("该用户不在群内");
        me.role = MEMBER;
        m.role = OWNER;
        me.version = m.version = ++memberVersion;
        touch(g);
        system(g, uid, SYS_UPDATED, name(to) + "已成为新群主", new ArrayList<>(), out);
        cmdAll(g, "memberUpdate", new ArrayList<>(), out);
    }

    /** PUT groups/{no}/members/state {member_uid, action 1 forbid | 0 lift, key}: owner or managers. */
    public void forbid(String uid, String no, String memberUid, int action, int key, List<Store.Delivery> out) {
        Group g = group(no);
        Member me = requireManager(g, uid);
        Member m = live(g, memberUid);
        if (m == null) throw ApiError.bad("该用户不在群内");
        if (m.role == OWNER || (m.role == MANAGER && me.role != OWNER)) throw ApiError.bad(403, "不能禁言群主或管理员");
        if (action == 1) {
            if (key < 1 || key >= MUTE_SECONDS.length) throw ApiError.bad("禁言时长错误");
            m.forbiddenUntil = System.currentTimeMillis() / 1000 + MUTE_SECONDS[key];
        } else {
            m.forbiddenUntil = 0;
        }
        m.version = ++memberVersion;
        touch(g);
        cmdAll(g, "memberUpdate", new ArrayList<>(), out);
    }

    /** Blacklist add/remove: owner or managers; a blacklisted member stays in the group but can't send. */
    public void blacklist(String uid, String no, List<String> uids, boolean add, List<Store.Delivery> out) {
        Group g = group(no);
        Member me = requireManager(g, uid);
        for (String u : uids) {
            Member m = live(g, u);
            if (m == null || u.equals(uid)) continue;
            if (add && (m.role == OWNER || (m.role == MANAGER && me.role != OWNER))) {
                throw ApiError.bad(403, "不能拉黑群主或管理员");
            }
            m.status = add ? 2 : 1;
            m.version = ++memberVersion;
        }
        touch(g);
        cmdAll(g, "memberUpdate", new ArrayList<>(), out);
    }

    public void setAvatar(String uid, String no, byte[] data, String type, List<Store.Delivery> out) {
        Group g = group(no);
        requireManager(g, uid);
        g.avatar = data;
        g.avatarType = type;
        touch(g);
        cmdAll(g, "channelUpdate", new ArrayList<>(), out);
    }

    /** [bytes, content type] of the uploaded avatar, or null. */
    public Object[] avatar(String no) {
        Group g = groups.get(no);
        return g == null || g.avatar == null ? null : new Object[]{g.avatar, g.avatarType};
    }

    public JsonObject qrcode(String uid, String no, String apiBase) {
        Group g = group(no);
        requireMember(g, uid);
        JsonObject r = new JsonObject();
        r.addProperty("qrcode", apiBase + "/v1/qrcode/" + store.groupQrCode(g.no));
        r.addProperty("day", 7);
        r.addProperty("expire", String.valueOf(System.currentTimeMillis() / 1000 + 7 * 86400));
        return r;
    }

    // ---------------------------------------------------------------- lists

    JsonObject memberJson(Group g, Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Math.abs(m.uid.hashCode()));
        o.addProperty("group_no", g.no);
        o.addProperty("uid", m.uid);
        o.addProperty("name", name(m.uid));
        Store.User u = store.userOrNull(m.uid);
        o.addProperty("username", u == null ? "" : u.username);
        o.addProperty("remark", m.remark);
        o.addProperty("role", m.role);
        o.addProperty("status", m.status);
        o.addProperty("robot", 0);
        o.addProperty("version", m.version);
        o.addProperty("vercode", "");
        o.addProperty("avatar", "users/" + m.uid + "/avatar");
        o.addProperty("avatar_version", "");
        long until = m.forbiddenUntil;
        o.addProperty("forbidden_expir_time", until == -1 || until > System.currentTimeMillis() / 1000 ? until : 0);
        o.addProperty("invite_uid", m.inviteUid);
        o.addProperty("is_deleted", m.deleted);
        o.addProperty("created_at", String.valueOf(m.createdAt));
        o.addProperty("updated_at", String.valueOf(m.version));
        return o;
    }

    /** GET groups/{no}/membersync?version=: members (removed ones too) changed after [version]. */
    public JsonArray memberSync(String uid, String no, long version) {
        Group g = group(no);
        if (!g.members.containsKey(uid)) throw ApiError.bad("你不在群内");
        JsonArray a = new JsonArray();
        for (Member m : g.members.values()) if (m.version > version) a.add(memberJson(g, m));
        return a;
    }

    /** GET groups/{no}/members?keyword=&page=&limit=: live members, owner and managers first. */
    public JsonArray members(String uid, String no, String keyword, int page, int limit) {
        Group g = group(no);
        requireMember(g, uid);
        List<Member> l = new ArrayList<>();
        for (Member m : g.members.values()) {
            if (m.deleted == 1) continue;
            if (keyword != null && !keyword.isEmpty() && !name(m.uid).contains(keyword) && !m.remark.contains(keyword)) continue;
            l.add(m);
        }
        l.sort((a, b) -> Integer.compare(rank(a.role), rank(b.role)));
        if (page < 1) page = 1;
        if (limit <= 0) limit = 20;
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(l.size(), page * limit); i++) a.add(memberJson(g, l.get(i)));
        return a;
    }

    private static int rank(int role) {
        return role == OWNER ? 0 : role == MANAGER ? 1 : 2;
    }

    /** GET group/my: groups the user saved to contacts. */
    public JsonArray saved(String uid) {
        JsonArray a = new JsonArray();
        for (Group g : groups.values()) {
            if (live(g, uid) == null) continue;
            Map<String, Integer> s = g.settings.get(uid);
            if (s == null || s.getOrDefault("save", 0) != 1) continue;
            JsonObject o = new JsonObject();
            o.addProperty("group_no", g.no);
            o.addProperty("name", g.name);
            o.addProperty("avatar", "groups/" + g.no + "/avatar");
            a.add(o);
        }
        return a;
    }

    /** The groups [uid] is a live member of whose name holds [keyword] (lower case), as global search channels. */
    JsonArray search(String uid, String keyword) {
        JsonArray a = new JsonArray();
        for (Group g : groups.values()) {
            if (live(g, uid) == null || !g.name.toLowerCase().contains(keyword)) continue;
            JsonObject c = new JsonObject();
            c.addProperty("channel_id", g.no);
            c.addProperty("channel_type", Store.GROUP);
            c.addProperty("channel_name", g.name);
            c.addProperty("channel_remark", "");
            c.addProperty("htmlName", Store.highlight(g.name, keyword));
            a.add(c);
        }
        return a;
    }

    /** ChannelInfoEntity of a group as [viewer] sees it (GET channels/{no}/2). */
    public JsonObject channelInfo(String viewer, String no) {
        Group g = group(no);
        if (!g.members.containsKey(viewer)) throw ApiError.bad(404, "频道不存在");
        Map<String, Integer> s = g.settings.getOrDefault(viewer, new LinkedHashMap<>());
        Member me = g.members.get(viewer);
        JsonObject o = new JsonObject();
        JsonObject ch = new JsonObject();
        ch.addProperty("channel_id", g.no);
        ch.addProperty("channel_type", Store.GROUP);
        o.add("channel", ch);
        o.addProperty("name", g.name);
        o.addProperty("logo", "groups/" + g.no + "/avatar");
        o.addProperty("remark", "");
        o.addProperty("status", me.deleted == 1 ? 2 : 1);
        o.addProperty("online", 0);
        o.addProperty("last_offline", 0);
        o.addProperty("device_flag", 0);
        o.addProperty("receipt", 0);
        o.addProperty("robot", 0);
        o.addProperty("category", "");
        o.addProperty("stick", s.getOrDefault("top", 0));
        o.addProperty("mute", s.getOrDefault("mute", 0));
        o.addProperty("show_nick", s.getOrDefault("show_nick", 0));
        o.addProperty("follow", 0);
        o.addProperty("be_deleted", me.deleted);
        o.addProperty("be_blacklist", me.status == 2 ? 1 : 0);
        o.addProperty("notice", g.notice);
        o.addProperty("save", s.getOrDefault("save", 0));
        o.addProperty("forbidden", g.forbidden);
        o.addProperty("invite", g.invite);
        o.addProperty("flame", 0);
        o.addProperty("flame_second", 0);
        o.addProperty("version", g.version);
        JsonObject extra = new JsonObject();
        extra.addProperty("forbidden_add_friend", g.forbiddenAddFriend);
        extra.addProperty("allow_view_history_msg", g.allowViewHistoryMsg);
        extra.addProperty("member_count", liveUids(g).size());
        extra.addProperty("group_type", 0);
        extra.addProperty("screenshot", g.reminders.getOrDefault("screenshot", 0));
        extra.addProperty("revoke_remind", g.reminders.getOrDefault("revoke_remind", 0));
        extra.addProperty("join_group_remind", g.reminders.getOrDefault("join_group_remind", 0));
        extra.addProperty("chat_pwd_on", s.getOrDefault("chat_pwd_on", 0));
        o.add("extra", extra);
        return o;
    }

    // ---------------------------------------------------------------- for tests

    /** Role of [uid] in the group, -1 when not a live member. */
    public int role(String no, String uid) {
        Group g = groups.get(no);
        Member m = g == null ? null : live(g, uid);
        return m == null ? -1 : m.role;
    }

    /** Live member uids of the group. */
    public List<String> memberUids(String no) {
        Group g = groups.get(no);
        return g == null ? new ArrayList<>() : liveUids(g);
    }

    /** A message reminder of the group (screenshot, revoke_remind, join_group_remind), 0 or 1. */
    public int reminder(String no, String key) {
        return group(no).reminders.getOrDefault(key, 0);
    }

    /** The group's notice, name, forbidden and invite flags as "name|notice|forbidden|invite". */
    public String describe(String no) {
        Group g = group(no);
        return g.name + "|" + g.notice + "|" + g.forbidden + "|" + g.invite;
    }
}

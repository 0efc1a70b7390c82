// Stand-in for the IM SDK (not served): members of channels: stored per uid, fetched through the app's
// providers (IGetChannelMemberInfo, IGetChannelMemberList, ISyncChannelMembers); refresh listeners are
// told on the main thread.
package com.cyrovio.imsdk.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyrovio.imsdk.db.EntityJson;
import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.imsdk.interfaces.IGetChannelMemberInfo;
import com.cyrovio.imsdk.interfaces.IGetChannelMemberList;
import com.cyrovio.imsdk.interfaces.IGetChannelMemberListResult;
import com.cyrovio.imsdk.interfaces.IRefreshChannelMember;
import com.cyrovio.imsdk.interfaces.ISyncChannelMembers;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ChannelMembersManager extends BaseManager {
    private final Listeners<IRefreshChannelMember> refreshListeners = new Listeners<>();
    /** Members known from the provider but not (yet) stored: key type@channel@uid. */
    private final ConcurrentHashMap<String, WKChannelMember> cache = new ConcurrentHashMap<>();
    private IGetChannelMemberInfo getChannelMemberInfo;
    private IGetChannelMemberList getChannelMemberList;
    private ISyncChannelMembers syncChannelMembers;

    private static String key(String id, byte type, String uid) {
        return type + "@" + id + "@" + uid;
    }

    private static WKChannelMember fromRow(String data) {
        try {
            return EntityJson.fromJson(new JSONObject(data), new WKChannelMember());
        } catch (Exception e) {
            return new WKChannelMember();
        }
    }

    private List<WKChannelMember> query(String where, String[] args) {
        List<WKChannelMember> list = new ArrayList<>();
        if (!hasDb()) {
            return list;
        }
        try (Cursor c = db().rawQuery("SELECT data FROM channel_members WHERE " + where
                + " ORDER BY role=1 DESC, role=2 DESC, created_at ASC, rowid ASC", args)) {
            while (c.moveToNext()) {
                list.add(fromRow(c.getString(0)));
            }
        }
        return list;
    }

    /** The stored member; when missing, asks the app's provider (the answer is saved and refreshed). */
    public WKChannelMember getMember(String channelID, byte channelType, String uid) {
        if (channelID == null || uid == null) {
            return null;
        }
        List<WKChannelMember> list = query("channel_id=? AND channel_type=? AND member_uid=?",
                new String[]{channelID, String.valueOf(channelType), uid});
        if (!list.isEmpty()) {
            return list.get(0);
        }
        WKChannelMember cached = cache.get(key(channelID, channelType, uid));
        if (cached != null) {
            return cached;
        }
        if (getChannelMemberInfo != null) {
            WKChannelMember member = getChannelMemberInfo.onResult(channelID, channelType, uid, m -> {
                if (m != null) {
                    refreshChannelMemberCache(m);
                }
            });
            if (member != null) {
                refreshChannelMemberCache(member);
                return member;
            }
        }
        return null;
    }

    /** Members not deleted. */
    public List<WKChannelMember> getMembers(String channelID, byte channelType) {
        return query("channel_id=? AND channel_type=? AND is_deleted=0",
                new String[]{str(channelID), String.valueOf(channelType)});
    }

    public List<WKChannelMember> getMembersWithStatus(String channelID, byte channelType, int status) {
        return query("channel_id=? AND channel_type=? AND status=? AND is_deleted=0",
                new String[]{str(channelID), String.valueOf(channelType), String.valueOf(status)});
    }

    public List<WKChannelMember> getWithStatus(String channelID, byte channelType, int status) {
        return getMembersWithStatus(channelID, channelType, status);
    }

    public List<WKChannelMember> getDeletedMembers(String channelID, byte channelType) {
        return query("channel_id=? AND channel_type=? AND is_deleted=1",
                new String[]{str(channelID), String.valueOf(channelType)});
    }

    public int getMemberCount(String channelID, byte channelType) {
        if (!hasDb()) {
            return 0;
        }
        try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM channel_members WHERE channel_id=? AND channel_type=? AND is_deleted=0",
                new String[]{str(channelID), String.valueOf(channelType)})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /**
     * Local members matching searchKey (name, remark or uid), page from 1; then, if the app gives a
     * member list provider, the server's page (saved here) with isRemote = true.
     */
    public void getWithPageOrSearch(String channelID, byte channelType, String searchKey, int page, int limit,
                                    IGetChannelMemberListResult result) {
        String like = "%" + str(searchKey) + "%";
        int offset = Math.max(page - 1, 0) * limit;
        List<WKChannelMember> local = new ArrayList<>();
        if (hasDb()) {
            try (Cursor c = db().rawQuery("SELECT data FROM channel_members WHERE channel_id=? AND channel_type=? AND is_deleted=0"
                            + " AND (member_name LIKE ? OR member_remark LIKE ? OR member_uid LIKE ?)"
                            + " ORDER BY role=1 DESC, role=2 DESC, created_at ASC, rowid ASC LIMIT ? OFFSET ?",
                    new String[]{str(channelID), String.valueOf(channelType), like, like, like,
                            String.valueOf(limit), String.valueOf(offset)})) {
                while (c.moveToNext()) {
                    local.add(fromRow(c.getString(0)));
                }
            }
        }
        if (result != null) {
            runOnMainThread(() -> result.onResult(local, false));
        }
        if (getChannelMemberList != null) {
            getChannelMemberList.request(channelID, channelType, searchKey, page, limit, list -> {
                if (list != null) {
                    save(list);
                }
                if (result != null) {
                    List<WKChannelMember> remote = list == null ? new ArrayList<>() : list;
                    runOnMainThread(() -> result.onResult(remote, true));
                }
            });
        }
    }

    public void save(List<WKChannelMember> members) {
        if (members == null || members.isEmpty() || !hasDb()) {
            return;
        }
        SQLiteDatabase d = db();
        d.beginTransaction();
        try {
            for (WKChannelMember m : members) {
                if (m != null) {
                    store(d, m);
                }
            }
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
        }
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i) != null) {
                notifyRefresh(members.get(i), i == members.size() - 1);
            }
        }
    }

    private void store(SQLiteDatabase d, WKChannelMember m) {
        cache.remove(key(m.channelID, m.channelType, m.memberUID));
        ContentValues cv = new ContentValues();
        cv.put("channel_id", str(m.channelID));
        cv.put("channel_type", m.channelType);
        cv.put("member_uid", str(m.memberUID));
        cv.put("member_name", str(m.memberName));
        cv.put("member_remark", str(m.memberRemark));
        cv.put("role", m.role);
        cv.put("status", m.status);
        cv.put("is_deleted", m.isDeleted);
        cv.put("created_at", str(m.createdAt));
        cv.put("data", EntityJson.toJson(m).toString());
        // An update keeps the row's place (rowid), so members who joined in the same second keep their order.
        if (d.update("channel_members", cv, "channel_id=? AND channel_type=? AND member_uid=?",
                new String[]{str(m.channelID), String.valueOf(m.channelType), str(m.memberUID)}) == 0) {
            d.insert("channel_members", null, cv);
        }
    }

    /** Marks the members deleted. */
    public void delete(List<WKChannelMember> members) {
        if (members == null) {
            return;
        }
        List<WKChannelMember> changed = new ArrayList<>();
        for (WKChannelMember m : members) {
            if (m != null) {
                m.isDeleted = 1;
                changed.add(m);
            }
        }
        save(changed);
    }

    private interface Change {
        void apply(WKChannelMember member);
    }

    private void update(String channelID, byte channelType, String uid, Change change) {
        List<WKChannelMember> list = query("channel_id=? AND channel_type=? AND member_uid=?",
                new String[]{str(channelID), String.valueOf(channelType), str(uid)});
        if (list.isEmpty()) {
            return;
        }
        WKChannelMember member = list.get(0);
        change.apply(member);
        List<WKChannelMember> one = new ArrayList<>();
        one.add(member);
        save(one);
    }

    public void updateRemarkName(String channelID, byte channelType, String uid, String remark) {
        update(channelID, channelType, uid, m -> m.memberRemark = remark);
    }

    public void updateMemberStatus(String channelID, byte channelType, String uid, int status) {
        update(channelID, channelType, uid, m -> m.status = status);
    }

    public void updateMemberRole(String channelID, byte channelType, String uid, int role) {
        update(channelID, channelType, uid, m -> m.role = role);
    }

    /** Takes a member fetched by the app: updates the stored row's name/avatar or keeps it in memory. */
    public void refreshChannelMemberCache(WKChannelMember member) {
        if (member == null) {
            return;
        }
        List<WKChannelMember> list = query("channel_id=? AND channel_type=? AND member_uid=?",
                new String[]{str(member.channelID), String.valueOf(member.channelType), str(member.memberUID)});
        if (!list.isEmpty()) {
            WKChannelMember stored = list.get(0);
            if (member.memberName != null && !member.memberName.isEmpty()) {
                stored.memberName = member.memberName;
            }
            if (member.memberAvatar != null && !member.memberAvatar.isEmpty()) {
                stored.memberAvatar = member.memberAvatar;
            }
            List<WKChannelMember> one = new ArrayList<>();
            one.add(stored);
            save(one);
        } else {
            cache.put(key(member.channelID, member.channelType, member.memberUID), member);
            notifyRefresh(member, true);
        }
    }

    /** Asks the app to sync the members of a channel. */
    public void syncChannelMembers(String channelID, byte channelType) {
        if (syncChannelMembers != null) {
            syncChannelMembers.onSyncChannelMembers(channelID, channelType);
        }
    }

    private void notifyRefresh(WKChannelMember member, boolean isEnd) {
        runOnMainThread(() -> {
            for (IRefreshChannelMember listener : refreshListeners.all()) {
                listener.onRefresh(member, isEnd);
            }
        });
    }

    public void addOnRefreshChannelMemberInfo(String key, IRefreshChannelMember listener) {
        refreshListeners.put(key, listener);
    }

    public void removeRefreshChannelMemberInfo(String key) {
        refreshListeners.remove(key);
    }

    public void addOnGetChannelMemberListener(IGetChannelMemberInfo listener) {
        this.getChannelMemberInfo = listener;
    }

    public void addOnGetChannelMembersListener(IGetChannelMemberList listener) {
        this.getChannelMemberList = listener;
    }

    public void addOnSyncChannelMembers(ISyncChannelMembers listener) {
        this.syncChannelMembers = listener;
    }

    public void clearCache() {
        cache.clear();
    }

    /** Tells the refresh listeners of every member of the channel; to be called on the main thread. */
    public static void notifyOnMainThread(ChannelMembersManager manager, String channelID, byte channelType) {
        List<WKChannelMember> members = manager.getMembers(channelID, channelType);
        for (int i = 0; i < members.size(); i++) {
            for (IRefreshChannelMember listener : manager.refreshListeners.all()) {
                listener.onRefresh(members.get(i), i == members.size() - 1);
            }
        }
    }
}

// Stand-in for the IM SDK (not served): channels (persons, groups): stored per uid, cached, refreshed
// through the app's IGetChannelInfo provider; refresh listeners are told on the main thread.
package com.cyrovio.imsdk.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyrovio.imsdk.db.EntityJson;
import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.imsdk.interfaces.IGetChannelInfo;
import com.cyrovio.imsdk.interfaces.IRefreshChannel;
import com.cyrovio.imsdk.interfaces.IRefreshChannelAvatar;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ChannelManager extends BaseManager {
    private final ConcurrentHashMap<String, WKChannel> cache = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Long> fetching = new ConcurrentHashMap<>();
    private final Listeners<IRefreshChannel> refreshListeners = new Listeners<>();
    private IGetChannelInfo getChannelInfo;
    private IRefreshChannelAvatar refreshChannelAvatar;

    private static String key(String id, byte type) {
        return type + "@" + id;
    }

    /** The stored channel, or null. */
    public WKChannel getChannel(String channelID, byte channelType) {
        if (channelID == null || channelID.isEmpty() || !hasDb()) {
            return null;
        }
        WKChannel cached = cache.get(key(channelID, channelType));
        if (cached != null) {
            return cached;
        }
        try (Cursor c = db().rawQuery("SELECT data FROM channel WHERE channel_id=? AND channel_type=?",
                new String[]{channelID, String.valueOf(channelType)})) {
            if (c.moveToFirst()) {
                WKChannel channel = fromRow(c.getString(0));
                cache.put(key(channelID, channelType), channel);
                return channel;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** Asks the app's provider for the channel; it saves it here, and refresh listeners fire. */
    public void fetchChannelInfo(String channelID, byte channelType) {
        if (getChannelInfo != null && channelID != null && !channelID.isEmpty()) {
            // One request per channel at a time (10 s), however many messages ask.
            long now = System.currentTimeMillis();
            Long last = fetching.put(key(channelID, channelType), now);
            if (last != null && now - last < 10_000) {
                return;
            }
            WKChannel channel = getChannelInfo.onGetChannelInfo(channelID, channelType, ch -> {
                if (ch != null) {
                    saveOrUpdateChannel(ch);
                }
            });
            if (channel != null) {
                saveOrUpdateChannel(channel);
            }
        }
    }

    public void fetchChannelInfo(String channelID, int channelType) {
        fetchChannelInfo(channelID, (byte) channelType);
    }

    public void saveOrUpdateChannel(WKChannel channel) {
        if (channel == null || channel.channelID == null) {
            return;
        }
        store(channel);
        setRefreshChannel(channel, true);
    }

    public void saveOrUpdateChannels(List<WKChannel> channels) {
        if (channels == null) {
            return;
        }
        for (int i = 0; i < channels.size(); i++) {
            WKChannel channel = channels.get(i);
            if (channel != null) {
                store(channel);
                setRefreshChannel(channel, i == channels.size() - 1);
            }
        }
    }

    private void store(WKChannel channel) {
        cache.put(key(channel.channelID, channel.channelType), channel);
        fetching.remove(key(channel.channelID, channel.channelType));
        if (!hasDb()) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("channel_id", channel.channelID);
        cv.put("channel_type", channel.channelType);
        cv.put("follow", channel.follow);
        cv.put("status", channel.status);
        cv.put("is_deleted", channel.isDeleted);
        cv.put("data", EntityJson.toJson(channel).toString());
        db().insertWithOnConflict("channel", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static WKChannel fromRow(String data) {
        try {
            return EntityJson.fromJson(new JSONObject(data), new WKChannel());
        } catch (Exception e) {
            return new WKChannel();
        }
    }

    /** Channels of a type with the given follow flag and status (e.g. friends: 1, 1, 1). */
    public List<WKChannel> getWithFollowAndStatus(byte channelType, int follow, int status) {
        List<WKChannel> list = new ArrayList<>();
        if (!hasDb()) {
            return list;
        }
        try (Cursor c = db().rawQuery("SELECT data FROM channel WHERE channel_type=? AND follow=? AND status=? AND is_deleted=0",
                new String[]{String.valueOf(channelType), String.valueOf(follow), String.valueOf(status)})) {
            while (c.moveToNext()) {
                list.add(fromRow(c.getString(0)));
            }
        }
        return list;
    }

    public List<WKChannel> getWithChannelIdsAndChannelType(List<String> ids, byte channelType) {
        if (ids == null) {
            return Collections.emptyList();
        }
        List<WKChannel> list = new ArrayList<>();
        for (String id : ids) {
            WKChannel channel = getChannel(id, channelType);
            if (channel != null) {
                list.add(channel);
            }
        }
        return list;
    }

    private interface Change {
        void apply(WKChannel channel);
    }

    private void update(String channelID, byte channelType, Change change) {
        WKChannel channel = getChannel(channelID, channelType);
        if (channel == null) {
            channel = new WKChannel(channelID, channelType);
        }
        change.apply(channel);
        saveOrUpdateChannel(channel);
    }

    public void updateAvatarCacheKey(String channelID, byte channelType, String avatarCacheKey) {
        update(channelID, channelType, ch -> ch.avatarCacheKey = avatarCacheKey);
    }

    public void updateName(String channelID, byte channelType, String name) {
        update(channelID, channelType, ch -> ch.channelName = name);
    }

    public void updateRemark(String channelID, byte channelType, String remark) {
        update(channelID, channelType, ch -> ch.channelRemark = remark);
    }

    public void updateFollow(String channelID, byte channelType, int follow) {
        update(channelID, channelType, ch -> ch.follow = follow);
    }

    public void updateTop(String channelID, byte channelType, int top) {
        update(channelID, channelType, ch -> ch.top = top);
    }

    public void updateMute(String channelID, byte channelType, int mute) {
        update(channelID, channelType, ch -> ch.mute = mute);
    }

    /** Tells the refresh listeners (on the main thread) that the channel changed. */
    public void setRefreshChannel(WKChannel channel, boolean isEnd) {
        if (channel == null) {
            return;
        }
        com.cyrovio.imsdk.WKIM.getInstance().getConversationManager().onChannelRefreshed(channel);
        runOnMainThread(() -> {
            for (IRefreshChannel listener : refreshListeners.all()) {
                listener.onRefreshChannel(channel, isEnd);
            }
        });
    }

    public void addOnRefreshChannelInfo(String key, IRefreshChannel listener) {
        refreshListeners.put(key, listener);
    }

    public void removeRefreshChannelInfo(String key) {
        refreshListeners.remove(key);
    }

    public void addOnGetChannelInfoListener(IGetChannelInfo listener) {
        this.getChannelInfo = listener;
    }

    public void addOnRefreshChannelAvatar(IRefreshChannelAvatar listener) {
        this.refreshChannelAvatar = listener;
    }

    /** Asks the app to refresh the avatar of a channel (e.g. after an avatar-changed CMD). */
    public void refreshChannelAvatar(String channelID, byte channelType) {
        if (refreshChannelAvatar != null) {
            refreshChannelAvatar.onRefreshChannelAvatar(channelID, channelType);
        }
    }

    /** Forgets the cache (sign-out / other uid). */
    public void clearCache() {
        cache.clear();
    }

    /** Re-reads the channel and tells the refresh listeners; to be called on the main thread. */
    public static void notifyOnMainThread(ChannelManager manager, String channelID, byte channelType) {
        manager.cache.remove(key(channelID, channelType));
        WKChannel channel = manager.getChannel(channelID, channelType);
        if (channel != null) {
            for (IRefreshChannel listener : manager.refreshListeners.all()) {
                listener.onRefreshChannel(channel, true);
            }
        }
    }
}

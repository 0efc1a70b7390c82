// Stand-in for the IM SDK (not served): reminders of channels (e.g. "someone mentioned me"), stored per uid.
package com.cyrovio.imsdk.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyrovio.imsdk.db.EntityJson;
import com.cyrovio.imsdk.entity.WKReminder;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReminderManager extends BaseManager {

    private List<WKReminder> query(String where, String[] args) {
        List<WKReminder> list = new ArrayList<>();
        if (!hasDb()) {
            return list;
        }
        try (Cursor c = db().rawQuery("SELECT data FROM reminders WHERE " + where + " ORDER BY reminder_id ASC", args)) {
            while (c.moveToNext()) {
                try {
                    JSONObject json = new JSONObject(c.getString(0));
                    WKReminder r = EntityJson.fromJson(json, new WKReminder());
                    JSONObject data = json.optJSONObject("data");
                    if (data != null) {
                        r.data = EntityJson.toMap(data);
                    }
                    list.add(r);
                } catch (Exception ignored) {
                }
            }
        }
        return list;
    }

    /** Reminders of the channel not done yet. */
    public List<WKReminder> getReminders(String channelID, byte channelType) {
        return query("channel_id=? AND channel_type=? AND done=0",
                new String[]{str(channelID), String.valueOf(channelType)});
    }

    /** Reminders of the channel of one type not done yet. */
    public List<WKReminder> getRemindersWithType(String channelID, byte channelType, int type) {
        return query("channel_id=? AND channel_type=? AND type=? AND done=0",
                new String[]{str(channelID), String.valueOf(channelType), String.valueOf(type)});
    }

    public void saveOrUpdateReminders(List<WKReminder> reminders) {
        if (reminders == null || reminders.isEmpty() || !hasDb()) {
            return;
        }
        SQLiteDatabase d = db();
        d.beginTransaction();
        try {
            for (WKReminder r : reminders) {
                ContentValues cv = new ContentValues();
                cv.put("reminder_id", r.reminderID);
                cv.put("channel_id", str(r.channelID));
                cv.put("channel_type", r.channelType);
                cv.put("type", r.type);
                cv.put("done", r.done);
                JSONObject json = EntityJson.toJson(r);
                if (r.data != null) {
                    try {
                        json.put("data", new JSONObject((Map<?, ?>) r.data));
                    } catch (Exception ignored) {
                    }
                }
                cv.put("data", json.toString());
                d.insertWithOnConflict("reminders", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
        }
        HashMap<String, Byte> channels = new HashMap<>();
        for (WKReminder r : reminders) {
            channels.put(r.channelID, r.channelType);
        }
        ConversationManager conversations = com.cyrovio.imsdk.WKIM.getInstance().getConversationManager();
        for (Map.Entry<String, Byte> e : channels.entrySet()) {
            conversations.refreshConversation(e.getKey(), e.getValue());
        }
    }

    /** Marks reminders done locally. */
    public void done(List<Long> reminderIDs) {
        if (reminderIDs == null || !hasDb()) {
            return;
        }
        for (Long id : reminderIDs) {
            List<WKReminder> list = query("reminder_id=?", new String[]{String.valueOf(id)});
            for (WKReminder r : list) {
                r.done = 1;
            }
            saveOrUpdateReminders(list);
        }
    }
}

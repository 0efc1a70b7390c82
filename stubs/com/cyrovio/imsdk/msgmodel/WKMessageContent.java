// Stand-in for the IM SDK (not served): the body of a message. Subclasses (SDK and app types, registered
// with MsgManager.registerContentMsg) fill encodeMsg/decodeMsg; the common parts (type, mentions,
// reply, flame) are written and read here. Parcelable as "class name + JSON", for any subclass.
package com.cyrovio.imsdk.msgmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrovio.imsdk.entity.WKMentionInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class WKMessageContent implements Parcelable {
    public int type;
    public int mentionAll;
    public WKMentionInfo mentionInfo;
    public WKReply reply;
    public int flame;
    public int flameSecond;
    public String robotID = "";
    public String fromUID = "";

    public WKMessageContent() {
    }

    /** The type's own fields as JSON (without "type"). */
    public JSONObject encodeMsg() {
        return new JSONObject();
    }

    /** Reads the type's own fields; returns this. */
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        return this;
    }

    /** Short text for conversation rows and notifications. */
    public String getDisplayContent() {
        return "[未知消息]";
    }

    public String getSearchableWord() {
        return getDisplayContent();
    }

    /** The full payload: encodeMsg() plus "type" and the common parts. */
    public JSONObject toPayload() {
        JSONObject json = encodeMsg();
        if (json == null) {
            json = new JSONObject();
        }
        try {
            json.put("type", type);
            if (mentionAll == 1 || (mentionInfo != null && mentionInfo.uids != null && !mentionInfo.uids.isEmpty())) {
                JSONObject mention = new JSONObject();
                mention.put("all", mentionAll);
                JSONArray uids = new JSONArray();
                if (mentionInfo != null && mentionInfo.uids != null) {
                    for (String uid : mentionInfo.uids) {
                        uids.put(uid);
                    }
                }
                mention.put("uids", uids);
                json.put("mention", mention);
            }
            if (reply != null) {
                json.put("reply", reply.encodeMsg());
            }
            if (flame != 0) {
                json.put("flame", flame);
                json.put("flame_second", flameSecond);
            }
            if (robotID != null && !robotID.isEmpty()) {
                json.put("robot_id", robotID);
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    /** Reads the common parts written by toPayload. */
    public void readCommon(JSONObject json) {
        JSONObject mention = json.optJSONObject("mention");
        if (mention != null) {
            mentionAll = mention.optInt("all");
            JSONArray uids = mention.optJSONArray("uids");
            if (uids != null) {
                mentionInfo = new WKMentionInfo();
                for (int i = 0; i < uids.length(); i++) {
                    mentionInfo.uids.add(uids.optString(i));
                }
            }
            // Mentions the signed-in user by uid, or everyone.
            String me = com.cyrovio.imsdk.WKIMApplication.getInstance().getUid();
            if (mentionAll == 1 || (mentionInfo != null && mentionInfo.uids.contains(me))) {
                if (mentionInfo == null) {
                    mentionInfo = new WKMentionInfo();
                }
                mentionInfo.isMentionMe = true;
            }
        }
        JSONObject replyJson = json.optJSONObject("reply");
        if (replyJson != null) {
            reply = new WKReply().decodeMsg(replyJson);
        }
        flame = json.optInt("flame");
        flameSecond = json.optInt("flame_second");
        robotID = json.optString("robot_id", "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        dest.writeString(toPayload().toString());
    }

    public static final Creator<WKMessageContent> CREATOR = new Creator<WKMessageContent>() {
        @Override
        public WKMessageContent createFromParcel(Parcel in) {
            String className = in.readString();
            String payload = in.readString();
            WKMessageContent content;
            try {
                content = (WKMessageContent) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                content = new WKMessageContent();
            }
            try {
                JSONObject json = new JSONObject(payload);
                content.decodeMsg(json);
                content.readCommon(json);
                content.type = json.optInt("type", content.type);
            } catch (Exception ignored) {
            }
            return content;
        }

        @Override
        public WKMessageContent[] newArray(int size) {
            return new WKMessageContent[size];
        }
    };
}

// Stand-in for the IM SDK (not served): the quoted message a reply points at.
package com.cyrovio.imsdk.msgmodel;

import com.cyrovio.imsdk.WKIM;

import org.json.JSONObject;

public class WKReply {
    public String root_mid = "";
    public String message_id = "";
    public long message_seq;
    public String from_uid = "";
    public String from_name = "";
    public WKMessageContent payload;
    public int revoke;
    public String contentEdit = "";
    public WKMessageContent contentEditMsgModel;
    public long editAt;

    public WKReply() {
    }

    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("root_mid", root_mid);
            json.put("message_id", message_id);
            json.put("message_seq", message_seq);
            json.put("from_uid", from_uid);
            json.put("from_name", from_name);
            if (payload != null) {
                json.put("payload", payload.toPayload());
            }
            if (revoke != 0) {
                json.put("revoke", revoke);
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    public WKReply decodeMsg(JSONObject json) {
        root_mid = json.optString("root_mid", "");
        message_id = json.optString("message_id", "");
        message_seq = json.optLong("message_seq");
        from_uid = json.optString("from_uid", "");
        from_name = json.optString("from_name", "");
        revoke = json.optInt("revoke");
        JSONObject payloadJson = json.optJSONObject("payload");
        if (payloadJson != null) {
            payload = WKIM.getInstance().getMsgManager().getMsgContentModel(payloadJson);
        }
        return this;
    }
}

// Stand-in for the IM SDK (not served): text message (type 1).
package com.cyrovio.imsdk.msgmodel;

import org.json.JSONObject;

public class WKTextContent extends WKMessageContent {
    public String content = "";

    public WKTextContent() {
        type = 1;
    }

    public WKTextContent(String content) {
        this();
        this.content = content;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        content = jsonObject.optString("content", "");
        return this;
    }

    @Override
    public String getDisplayContent() {
        return content;
    }

    @Override
    public String getSearchableWord() {
        return content;
    }
}

/*
 * Turns a GIF message into the JSON it is sent as and fills it back from that JSON; each field is
 * written under a key of its own name, and decoding sets every field again, so a decoded object
 * keeps nothing from before.
 */
package com.cyrovio.base.msg.model;

import com.cyrovio.imsdk.msgmodel.WKMediaMessageContent;
import com.cyrovio.imsdk.msgmodel.WKMessageContent;

import org.json.JSONObject;

/**
 * GIF / sticker message (type 3). Sent from a local file (localPath), which the upload provider
 * turns into url.
 */
public class WKGifContent extends WKMediaMessageContent {
    public String format = "gif";
    public int width;
    public int height;
    public String category = "";
    public String title = "";

    public WKGifContent() {
        type = 3;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("format", format);
            json.put("width", width);
            json.put("height", height);
            json.put("category", category);
            json.put("title", title);
            // localPath is written only when set, so a message with no local file has no localPath
            // key.
            if (localPath != null && !localPath.isEmpty()) {
                json.put("localPath", localPath);
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        // Missing keys read as defaults: "" for text, "gif" for format, 0 for width and height.
        url = jsonObject.optString("url", "");
        format = jsonObject.optString("format", "gif");
        width = jsonObject.optInt("width");
        height = jsonObject.optInt("height");
        category = jsonObject.optString("category", "");
        title = jsonObject.optString("title", "");
        localPath = jsonObject.optString("localPath", "");
        return this;
    }

    @Override
    public String getDisplayContent() {
        // Every GIF shows the same preview text, whatever its title or category.
        return "[GIF]";
    }
}

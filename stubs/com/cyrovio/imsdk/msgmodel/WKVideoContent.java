// Stand-in for the IM SDK (not served): video message (type 5).
package com.cyrovio.imsdk.msgmodel;

import org.json.JSONObject;

public class WKVideoContent extends WKMediaMessageContent {
    public String cover = "";
    public String coverLocalPath = "";
    public int width;
    public int height;
    /** Duration in seconds. */
    public long second;
    /** Bytes. */
    public long size;

    public WKVideoContent() {
        type = 5;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("cover", cover);
            json.put("width", width);
            json.put("height", height);
            json.put("second", second);
            json.put("size", size);
            if (localPath != null && !localPath.isEmpty()) {
                json.put("localPath", localPath);
            }
            if (coverLocalPath != null && !coverLocalPath.isEmpty()) {
                json.put("coverLocalPath", coverLocalPath);
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        url = jsonObject.optString("url", "");
        cover = jsonObject.optString("cover", "");
        width = jsonObject.optInt("width");
        height = jsonObject.optInt("height");
        second = jsonObject.optLong("second");
        size = jsonObject.optLong("size");
        localPath = jsonObject.optString("localPath", "");
        coverLocalPath = jsonObject.optString("coverLocalPath", "");
        return this;
    }

    @Override
    public String getDisplayContent() {
        return "[视频]";
    }
}

// Stand-in for the IM SDK (not served): image message (type 2).
package com.cyrovio.imsdk.msgmodel;

import android.graphics.BitmapFactory;

import org.json.JSONObject;

public class WKImageContent extends WKMediaMessageContent {
    public int width;
    public int height;
    public String thumbnail = "";

    public WKImageContent() {
        type = 2;
    }

    /** An image to send from a local file; the size is read from the file. */
    public WKImageContent(String localPath) {
        this();
        this.localPath = localPath;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localPath, options);
            width = Math.max(options.outWidth, 0);
            height = Math.max(options.outHeight, 0);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("width", width);
            json.put("height", height);
            if (localPath != null && !localPath.isEmpty()) {
                json.put("localPath", localPath);
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    public WKMessageContent decodeMsg(JSONObject jsonObject) {
        url = jsonObject.optString("url", "");
        width = jsonObject.optInt("width");
        height = jsonObject.optInt("height");
        localPath = jsonObject.optString("localPath", "");
        return this;
    }

    @Override
    public String getDisplayContent() {
        return "[图片]";
    }
}

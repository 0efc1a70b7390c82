// Stand-in for the IM SDK (not served): voice message (type 4).
package com.cyrovio.imsdk.msgmodel;

import org.json.JSONObject;

public class WKVoiceContent extends WKMediaMessageContent {
    /** Duration in seconds. */
    public int timeTrad;
    /** Base64 of the volume samples. */
    public String waveform = "";

    public WKVoiceContent() {
        type = 4;
    }

    public WKVoiceContent(String localPath, int timeTrad) {
        this();
        this.localPath = localPath;
        this.timeTrad = timeTrad;
    }

    @Override
    public JSONObject encodeMsg() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("timeTrad", timeTrad);
            json.put("waveform", waveform);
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
        timeTrad = jsonObject.optInt("timeTrad");
        waveform = jsonObject.optString("waveform", "");
        localPath = jsonObject.optString("localPath", "");
        return this;
    }

    @Override
    public String getDisplayContent() {
        return "[语音]";
    }
}

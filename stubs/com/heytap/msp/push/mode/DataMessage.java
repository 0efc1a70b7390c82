// Stand-in for the OPPO/HeyTap push SDK's transparent data message (not served here).
package com.heytap.msp.push.mode;

public class DataMessage {
    private final String content;

    public DataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}

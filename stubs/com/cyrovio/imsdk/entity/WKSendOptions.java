// Stand-in for the IM SDK (not served): options of one send (settings, robot, flame).
package com.cyrovio.imsdk.entity;

public class WKSendOptions {
    public WKMsgSetting setting = new WKMsgSetting();
    public String robotID = "";
    public int flame;
    public int flameSecond;
    public String topicID = "";
    public int expire;

    public WKSendOptions() {
    }
}

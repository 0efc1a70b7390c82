/*
 * Per-friend online record: uid, online flag, device flag and last offline time.
 */
package com.cyrovio.uikit.enity;

public class FriendOnline {
    public String uid;

    // 好友在线状态
    // 表示是否在线
    public int online;

    // 设备标记
    public int device_flag;

    // 如果用户是离线状态，则这个字段则表示用户最后一次在线的时间
    public long last_offline;
}

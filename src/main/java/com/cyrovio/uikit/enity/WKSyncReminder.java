package com.cyrovio.uikit.enity;

import java.util.Map;

public class WKSyncReminder {
    // id	唯一标示
    public long id;
    //    提醒项里的频道ID
    public String channel_id;
    //  频道类型
    public byte channel_type;
    public long version;
    //   消息的messageID
    public String message_id;
    //  消息序号
    public int message_seq;
    //    提醒类型
    public int reminder_type;
    //  提醒内容
    public String text;
    //    是否需要定位
    public int is_locate;
    //   发布者
    public String publisher;
    //是否已完成
    public int done;
    //  额外信息
    public Map data;
    public String uid;
}

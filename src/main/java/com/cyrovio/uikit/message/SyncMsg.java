package com.cyrovio.uikit.message;

import java.util.Map;

public class SyncMsg {


    public String channel_id; // [string] 频道id
    /**
     * Java byte is signed, so a uint8 value above 127, such as 200, reads as -56; use channel_type
     * & 0xFF to get 200 back.
     */
    public byte channel_type;  //  [uint8] 频道类型 1: 个人频道 2: 群聊 4: 资讯
    public String message_id; //  [string] 服务器消息ID(全局唯一)
    public int readed_count; // 这里的已读或者未读是针对自己而言的，默认0是未读，1是已读
    public int unread_count; // 频道未读数量

    public String client_msg_no; //    客户端消息唯一编号(相同编号的消息只会存储一条)
    /** 消息序列号 （用户唯一，有序递增，用于检测本地消息是否是最新消息）这里只做同步使用 */
    public int message_seq;
    public String from_uid; //    发送者UID
    public long timestamp;
    public Map payload;
    public SyncMsgHeader header;
    public int voice_status;
    public long extra_version;


    public int is_delete;

}

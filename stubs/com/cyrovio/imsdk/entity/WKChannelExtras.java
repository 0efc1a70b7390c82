// Stand-in for the IM SDK (not served): keys of the channel extra maps used by the app.
package com.cyrovio.imsdk.entity;

public class WKChannelExtras {
    public static final String screenshot = "screenshot";
    public static final String revokeRemind = "revoke_remind";
    public static final String forbiddenAddFriend = "forbidden_add_friend";
    public static final String allowViewHistoryMsg = "allow_view_history_msg";
    public static final String chatPwdOn = "chat_pwd_on";
    public static final String groupType = "group_type";
    public static final String vercode = "vercode";
    public static final String sourceDesc = "source_desc";
    public static final String remark = "remark";

    private WKChannelExtras() {
    }
}

// Stand-in for the IM SDK (not served): one member of a channel (group).
package com.cyrovio.imsdk.entity;

import java.util.HashMap;

public class WKChannelMember {
    public long id;
    public String channelID = "";
    public byte channelType;
    public String memberUID = "";
    public String memberName = "";
    public String memberRemark = "";
    public String memberAvatar = "";
    public String memberAvatarCacheKey = "";
    public String remark = "";
    /** 0 member, 1 owner, 2 manager. */
    public int role;
    public int status = 1;
    public int isDeleted;
    public int robot;
    public long version;
    public String createdAt = "";
    public String updatedAt = "";
    public String memberInviteUID = "";
    /** -1 = forbidden without end, otherwise the end time (seconds); 0 = not forbidden. */
    public long forbiddenExpirationTime;
    public HashMap<String, Object> extraMap;

    public WKChannelMember() {
    }
}

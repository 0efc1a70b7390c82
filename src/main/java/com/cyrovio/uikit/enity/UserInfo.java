package com.cyrovio.uikit.enity;

/**
 * A user's card as the server gives it to the viewer: follow 1 = friend, status 2 = the viewer
 * blacklisted them, be_blacklist 1 = they blacklisted the viewer; vercode goes with a friend request.
 */
public class UserInfo {
    public String uid = "";
    public String name = "";
    public String username = "";
    public String remark = "";
    public String short_no = "";
    public int sex;
    public String vercode = "";
    public String source_desc = "";
    public int follow;
    public int status = 1;
    public int be_blacklist;
}

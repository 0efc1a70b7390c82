/*
 * Contact-list entry with uid, phone, zone and friend flag; getItemType returns itemType,
 * initially 0.
 */
package com.cyrovio.uikit.enity;

public class MailListEntity {
    public String uid;
    public String vercode;
    public String phone;
    public String name;
    public int is_friend;
    public String zone;

    public String pying;
    public int itemType = 0;

    public int getItemType() {
        return itemType;
    }
}

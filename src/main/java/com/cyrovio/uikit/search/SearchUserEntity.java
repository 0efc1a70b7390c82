package com.cyrovio.uikit.search;

import com.cyrovio.uikit.enity.UserInfo;

/**
 * Values before assignment: status 0 (pending), exist 0, showApply true, itemType 0.
 */
public class SearchUserEntity {

    public UserInfo data;
    public int status = 0; //  -1:被拒绝 0:申请中 1:通过
    public int exist;//  是否已存在好友关系 0:否 1:是
    public boolean showApply = true; // 是否显示申请详情（有的时候成为朋友也会有消息）

    public int itemType;

    public int getItemType() {
        return itemType;
    }
}

package com.cyrovio.uikit.group;

import com.cyrovio.imsdk.entity.WKChannelMember;

/**
 * The detail screen's "unselectable" mapping (GroupMemberMapper kind 0): a group member stands in
 * the contacts picker by its uid, so that members already in the group can't be picked again.
 */
public final class GroupDetailScreenKt$GroupDetailScreen$5$1$1$1$1$1$1$1$unSel$1 {
    private GroupDetailScreenKt$GroupDetailScreen$5$1$1$1$1$1$1$1$unSel$1() {
    }

    public static String invoke(WKChannelMember member) {
        return member.memberUID;
    }
}

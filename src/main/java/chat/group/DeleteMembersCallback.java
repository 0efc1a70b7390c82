/*
 * Runs after the server confirms that group members were removed. It builds one WKChannelMember
 * per removed uid, marked as deleted, removes those rows through the IM SDK's channel member
 * manager, and then reports the server's status and message to the view. On failure nothing local
 * changes, and only the code and message are reported.
 */
package chat.group;

import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.CommonResponse;
import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.uikit.group.GroupExitCallback;

import java.util.ArrayList;

class DeleteMembersCallback implements ResultCallback {
    
    public final ArrayList uids;
    public final String channelId;
    public final GroupExitCallback view;

    public DeleteMembersCallback(ArrayList uids, String channelId, GroupExitCallback groupCardView) {
        this.uids = uids;
        this.channelId = channelId;
        this.view = groupCardView;
    }

    @Override
    public void onSuccess(Object obj) {
        CommonResponse commonResponse = (CommonResponse) obj;
        ArrayList<WKChannelMember> delMembers = new ArrayList<>();
        // Each uid must be a String, or the cast fails with ClassCastException. The entries carry
        // only the key fields and the deleted flag.
        for (int i = 0, size = this.uids.size(); i < size; i++) {
            String uid = (String) this.uids.get(i);
            WKChannelMember member = new WKChannelMember();
            member.isDeleted = 1;
            member.channelID = channelId;
            // This is the same channel type that GroupCreateCallback stores for new groups.
            member.channelType = 2;
            member.memberUID = uid;
            delMembers.add(member);

        }
        //删除数据库的成员
        WKIM.getInstance().getChannelMembersManager().delete(delMembers);
        this.view.onResult(commonResponse.status, commonResponse.msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        this.view.onResult(code, msg);
    }

}

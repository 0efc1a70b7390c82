/*
 * Passes a fetched channel member list on to a listener: on success the raw list is converted
 * through GroupModel.toChannelMembers with the owning model, and the converted list goes to
 * IChannelMemberListResult.onResult.
 */
package chat.group;

import app.net.api.ResultCallback;

import com.cyrovio.imsdk.interfaces.IChannelMemberListResult;

import java.util.ArrayList;
import java.util.List;

class ChannelMemberListCallback implements ResultCallback {

    public final GroupModel owner;
    public final IChannelMemberListResult result;
    public ChannelMemberListCallback(GroupModel groupModel, IChannelMemberListResult listener) {
        this.owner= groupModel;
        this.result = listener;
    }
    @Override
    public void onSuccess(Object obj) {
        List memberList = (List) obj;
        ArrayList memberList2 = GroupModel.toChannelMembers(this.owner, memberList);
        this.result.onResult(memberList2);
    }

    /**
     * On failure the listener is not called at all.
     */
    @Override
    public void onFailure(int code, String msg) {
    }
}

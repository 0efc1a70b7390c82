/*
 * Saves synced group members locally and then notifies the caller. A non-empty list is converted
 * through GroupModel.toChannelMembers and saved with the channel member manager. After that, an
 * AppContext built from this object, the channel id and the callback is posted to the main thread.
 * An empty list reports 200 with an empty message at once.
 */
package chat.group;

import app.net.api.ErrorCallback;
import app.net.api.ResultCallback;

import com.cyrovio.imsdk.WKIM;

import java.util.ArrayList;
import java.util.List;

import app.chat.util.UiUtils;
import app.chat.util.UiUtils2;

class MembersSyncCallback implements ResultCallback {
    
    public final GroupModel owner;
    public final String channelId;
    public final ErrorCallback callback;
    public MembersSyncCallback(GroupModel groupModel, String channelId, ErrorCallback groupResultCallback) {
        this.owner = groupModel;
        this.channelId = channelId;
        this.callback = groupResultCallback;
    }

    @Override
    public void onSuccess(Object obj) {
        List memberList = (List) obj;
        boolean hasMembers = UiUtils2.isNotEmpty(memberList);
        ErrorCallback callback = this.callback;
        // The list must not be null or empty; otherwise nothing is saved.
        if (hasMembers) {
            ArrayList memberList2 = GroupModel.toChannelMembers(this.owner, memberList);
            WKIM.getInstance().getChannelMembersManager().save(memberList2);
            long j = 500;
            // The follow-up runs 500 ms after the save rather than synchronously.
            UiUtils.postOnMainDelayed(j, new AppContext(this, this.channelId ,callback));
        } else if (callback != null) {
            callback.notifyError(200, "");
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ErrorCallback callback = this.callback;
        if (callback != null) {
            callback.notifyError(code, msg);
        }
    }
}

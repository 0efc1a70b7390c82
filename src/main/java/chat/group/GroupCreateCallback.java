/*
 * Once a group is created, saves it locally as a channel keyed by its group number with the
 * group's name. It then tells the view with status 200, an empty message and the entity. A failure
 * passes the code, the message and a null entity.
 */
package chat.group;

import app.net.api.ResultCallback;

import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.uikit.contacts.ContactsView;
import com.cyrovio.uikit.group.GroupEntity;

class GroupCreateCallback implements ResultCallback {
    
    public final ContactsView view;

    public GroupCreateCallback(ContactsView contactsView) {
        this.view = contactsView;
    }

    @Override
    public void onSuccess(Object obj) {
        GroupEntity groupEntity = (GroupEntity) obj;
        WKChannel channel = new WKChannel();
        channel.channelID = groupEntity.group_no;
        channel.channelType = 2;
        channel.channelName = groupEntity.name;
        WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel);
        this.view.onCreateGroupResult(200, "", groupEntity);
    }

    @Override
    public void onFailure(int code, String msg) {
        this.view.onCreateGroupResult(code, msg, null);
    }
}

/*
 * After the server accepts a remark name change, updates the locally stored member remark for the
 * channel and then reports the server's status and message to the listener. On failure there is no
 * local update, and only the code and message are passed on.
 */
package chat.group;

import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.CommonResponse;
import com.cyrovio.imsdk.WKIM;
import com.cyrovio.uikit.group.GroupRenameCallback;

class RemarkNameCallback implements ResultCallback {

    public final String channelId;
    public final String remarkName;
    public final String name;
    public final GroupRenameCallback listener;

    public RemarkNameCallback(String channelId, String remarkName, String name, GroupRenameCallback listener) {
        this.channelId = channelId;
        this.remarkName = remarkName;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object obj) {
        String str = this.remarkName;
        String str2 = this.name;
        String str3 = this.channelId;
        CommonResponse commonResponse = (CommonResponse) obj;
        // The channel type is passed as byte 2, the value used for group channels elsewhere here,
        // followed by the remark name and then the name.
        WKIM.getInstance().getChannelMembersManager().updateRemarkName(str3, (byte) 2, str, str2);
        this.listener.notifyError(commonResponse.status, commonResponse.msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        this.listener.notifyError(code, msg);
    }
}

/*
 * Unpacks a GroupQr response for the view: status 200 with the day count, an empty message, the QR
 * code string and the expiry. A failure passes the code and message with 0 days and two empty
 * strings.
 */
package chat.group;

import app.net.api.ResultCallback;

import com.cyrovio.uikit.group.service.entity.GroupQr;

class GroupQrCallback implements ResultCallback {
    
    public final GroupResultView view;
    
    public GroupQrCallback(GroupResultView groupView) {
        this.view = groupView;
    }

    @Override
    public void onSuccess(Object obj) {
        GroupQr groupQr = (GroupQr) obj;
        int i = groupQr.day;
        String str = groupQr.qrcode;
        String str2 = groupQr.expire;
        this.view.onGroupQrResult(200, i, "", str, str2);
    }

    @Override
    public void onFailure(int code, String msg) {
        this.view.onGroupQrResult(code, 0, msg, "", "");
    }
}

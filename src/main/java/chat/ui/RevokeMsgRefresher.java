/*
 * Message-refresh listener that closes the video player when the message being played is revoked.
 * It acts only when the refreshed message's clientMsgNO is non-empty, equals the activity's
 * clientMsgNo, and its remote extra has revoke set to 1. It then shows a short toast 400 pixels
 * below the top of the screen and finishes the activity.
 */
package chat.ui;

import app.AppContextHolder;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.cyrovio.base.act.PlayVideoActivity;
import com.cyrovio.droid.R;
import com.cyrovio.imsdk.entity.WKMsg;
import com.cyrovio.imsdk.interfaces.IRefreshMsg;

public final class RevokeMsgRefresher implements IRefreshMsg {

    public final PlayVideoActivity activity;
    public RevokeMsgRefresher(PlayVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onRefresh(WKMsg wkMsg, boolean z) {
        PlayVideoActivity vda = this.activity;
        if (wkMsg != null && !TextUtils.isEmpty(wkMsg.clientMsgNO) && wkMsg.clientMsgNO.equals(vda.clientMsgNo) && wkMsg.remoteExtra.revoke == 1) {
            String msg = vda.getString(R.string.can_not_play_video_with_revoke);

            Toast toastMyToast =  Toast.makeText(AppContextHolder.instance.getContext(), msg, Toast.LENGTH_SHORT);
            toastMyToast.setGravity(Gravity.TOP, 0, 400);
            toastMyToast.show();

            vda.finish();
        }
    }
}

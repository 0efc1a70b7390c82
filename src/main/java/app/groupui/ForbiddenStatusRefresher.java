/*
 * Keeps a member's mute label and countdown view in step with channel-member refresh events. Each
 * event for the matching channel and member is stored in slot zero of the shared array. Then,
 * while the expiration time is positive, the label is set and the time, context and view go to
 * e_2.J. Otherwise the runnable kept in the view's tag is cancelled, the view is hidden and the
 * default label comes back.
 */
package app.groupui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.impl.utils.e_2;

import com.cyrovio.droid.R;
import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.imsdk.interfaces.IRefreshChannelMember;

public final class ForbiddenStatusRefresher implements IRefreshChannelMember {
    public final String channelId;
    public final String memberUid;
    public final WKChannelMember[] members;
    public final TextView statusText;
    public final Context context;
    public final TextView forbiddenView;

    public ForbiddenStatusRefresher(String channelId, String memberUid, WKChannelMember[] members, TextView statusText, Context context, TextView forbiddenView) {
        this.channelId = channelId;
        this.memberUid = memberUid;
        this.members = members;
        this.statusText = statusText;
        this.context = context;
        this.forbiddenView = forbiddenView;
    }

    @Override
    public final void onRefresh(WKChannelMember member, boolean isEnd) {
        // Null events and events for any other channel or member return at once and leave the
        // array and both views untouched.
        if (member == null || !member.channelID.equals(channelId) || !member.memberUID.equals(memberUid)) {
            return;
        }
        // Stored before branching, so other readers of the array see this member even when its ban
        // has ended.
        members[0] = member;
        if (members[0].forbiddenExpirationTime > 0) {
            statusText.setText(R.string.forbiddening);
            e_2.J(
                    members[0].forbiddenExpirationTime,
                    context,
                    forbiddenView);
        } else {
            // Stops the countdown that ForbiddenCountdown keeps in the tag, so it shows no more.
            forbiddenView.removeCallbacks((Runnable) forbiddenView.getTag());
            forbiddenView.setVisibility(View.GONE);
            statusText.setText(R.string.forbidden_with_group_member);
        }
    }
}

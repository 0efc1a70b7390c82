/*
 * Handles a tap on a group member's mute entry by reading the member from slot zero of a
 * one-element array at click time. If there is no member, or its expiration time is not positive,
 * it opens the compose screen for setting a ban and passes the member and group ids as extras.
 * Otherwise it shows a bottom sheet offering to lift the ban. Because the array is read on each
 * click, another object holding the same array, such as ForbiddenStatusRefresher, can swap the
 * member in after construction.
 */
package app.groupui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import com.cyrovio.droid.R;
import com.cyrovio.groupmanage.ui.ForbiddenWitchGroupMemberComposeActivity;
import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.uikit.user.UserActionCallback;

import app.chat.util.BottomSheetDialogs;
import app.chat.util.PopupHolder;
import ui.PaintHolder;

public final class ForbiddenMemberClickListener implements View.OnClickListener {
    /**
     * Single-slot holder whose slot zero may stay null until a member is stored, which sends the
     * click to the compose screen.
     */
    public final WKChannelMember[] members;
    public final Context context;
    public final String memberUID;
    public final String groupNo;

    public ForbiddenMemberClickListener(WKChannelMember[] members, Context context, String memberUID, String groupNo) {
        this.members = members;
        this.context = context;
        this.memberUID = memberUID;
        this.groupNo = groupNo;
    }

    @Override
    public final void onClick(View view) {
        WKChannelMember member = members[0];
        // A member not yet loaded or with an expiration time of zero or less opens the forbid
        // screen; any positive time shows the lift-ban dialog.
        if (member == null || member.forbiddenExpirationTime <= 0) {
            // No FLAG_ACTIVITY_NEW_TASK is added, unlike GroupNavigationListener, so context must
            // be an Activity for startActivity to succeed on most Android versions.
            Intent intent = new Intent(context, ForbiddenWitchGroupMemberComposeActivity.class);
            intent.putExtra("memberUID", memberUID);
            intent.putExtra("groupNo", groupNo);
            context.startActivity(intent);
        } else {
            // The static holders are read here; their values stay unused.
            BottomSheetDialogs dialogs = PopupHolder.instance;
            String title = context.getString(R.string.lift_ban);
            String message = context.getString(R.string.lift_forbiddening);
            Paint paint = PaintHolder.paint;
            // The callback receives the group number and member uid for the confirm step.
            BottomSheetDialogs.show(
                    context,
                    title,
                    message,
                    true,
                    "",
                    "",
                    -11623178,
                    new UserActionCallback(groupNo, memberUID));
        }
    }
}

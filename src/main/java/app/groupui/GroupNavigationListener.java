/*
 * Opens one of two group screens on click, chosen by the target code fixed at construction. Code 0
 * opens the header screen, and any other value opens the manage screen. Both intents carry the
 * group number and add FLAG_ACTIVITY_NEW_TASK, so the context need not be an Activity.
 */
package app.groupui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrovio.groupmanage.ui.GroupHeaderComposeActivity;
import com.cyrovio.groupmanage.ui.GroupManageComposeActivity;

public final class GroupNavigationListener implements View.OnClickListener {
    public final int target;           // 0 = group header screen; others = group manage screen
    public final Context context;
    public final String groupNo;

    public GroupNavigationListener(Context ctx, int target, String groupNo) {
        this.target = target;
        this.context = ctx;
        this.groupNo = groupNo;
    }

    @Override
    public final void onClick(View v) {
        switch (target) {
            case 0: {
                Intent intent = new Intent(context, GroupHeaderComposeActivity.class);
                intent.putExtra("groupNo", groupNo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            default: {
                Intent intent = new Intent(context, GroupManageComposeActivity.class);
                // The manage screen gets the same group number under the key groupId, not groupNo.
                intent.putExtra("groupId", groupNo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
        }
    }
}

package group

import android.content.Intent
import app.sort.Callback
import com.cyrovio.droid.R
import reaction.AdvancedCallbacks

/**
 * The group manager module's endpoints, by [kind]: 5 group_avatar_view (the group avatar row of
 * the group settings), 6 group_manager_view and 7 group_manager (the group management row), each
 * opening its screen for the group.
 */
class GroupCallbacks(val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> AdvancedCallbacks.channelRow(value, R.string.group_avatar) { context, channel ->
            Intent().setClassName(context.packageName, "com.cyrovio.groupmanage.ui.GroupHeaderComposeActivity")
                .putExtra("groupNo", channel.channelID)
        }
        6, 7 -> AdvancedCallbacks.channelRow(value, R.string.group_manage) { context, channel ->
            Intent().setClassName(context.packageName, "com.cyrovio.groupmanage.ui.GroupManageComposeActivity")
                .putExtra("groupId", channel.channelID)
        }
        else -> null
    }
}

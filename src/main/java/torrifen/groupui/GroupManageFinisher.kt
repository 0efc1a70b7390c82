/*
 * No-argument function that finishes the GroupManageComposeActivity given at construction.
 */
package torrifen.groupui

import com.cyrovio.groupmanage.ui.GroupManageComposeActivity

class GroupManageFinisher(private val activity: GroupManageComposeActivity) : () -> Any {
    override fun invoke(): Any = activity.finish()
}

/*
 * Wraps a GroupBlacklistComposeActivity as a no-argument function whose call finishes the
 * activity.
 */
package torrifen.groupui

import com.cyrovio.groupmanage.ui.GroupBlacklistComposeActivity

class GroupBlacklistFinisher(private val activity: GroupBlacklistComposeActivity) : () -> Any {
    override fun invoke(): Any = activity.finish()
}

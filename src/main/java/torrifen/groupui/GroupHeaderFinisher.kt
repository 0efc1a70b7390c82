/*
 * No-argument function that finishes the GroupHeaderComposeActivity it was built with.
 */
package torrifen.groupui

import com.cyrovio.groupmanage.ui.GroupHeaderComposeActivity

class GroupHeaderFinisher(private val activity: GroupHeaderComposeActivity) : () -> Any {
    override fun invoke(): Any = activity.finish()
}

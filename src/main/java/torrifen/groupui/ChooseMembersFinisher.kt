/*
 * Wraps a ChooseNormalMembersComposeActivity as a no-argument function; calling it finishes that
 * activity.
 */
package torrifen.groupui

import com.cyrovio.groupmanage.ui.ChooseNormalMembersComposeActivity

class ChooseMembersFinisher(private val activity: ChooseNormalMembersComposeActivity) : () -> Any {
    override fun invoke(): Any = activity.finish()
}

package torrifen.callbacks

import com.cyrovio.groupmanage.ui.OutGroupMembersComposeActivity

/** Closes the removed-members activity (its back action). */
class OutGroupMembersFinisher(private val activity: OutGroupMembersComposeActivity) : () -> Any {
    override fun invoke(): Any = activity.finish()
}

/*
 * Builds and shows a bottom-sheet menu for the group header screen. It looks up the current user's
 * membership in the activity's group. An entry backed by AvatarPermissionHandler is added only for
 * a member whose role is non-zero. An entry backed by AvatarCropCallback is always added after it.
 * The list and a title then go to BottomSheetDialogs.show.
 */
package torrifen.groupui

import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.BottomSheetItem
import com.cyrovio.groupmanage.ui.GroupHeaderComposeActivity
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannelMember
import app.chat.util.BottomSheetDialogs
import app.chat.util.PopupHolder
import app.group.ui.AvatarPermissionHandler as ChangeHeaderAction
import app.group.ui.AvatarCropCallback as SaveHeaderAction

class GroupHeaderMenuShower(private val activity: GroupHeaderComposeActivity) : () -> Any {
    override fun invoke(): Any {
        val list = ArrayList<BottomSheetItem>()
        val channelMembersManager = WKIM.getInstance().channelMembersManager
        val groupNo = activity.groupNO
        // The lookup uses the activity's group number, channel type 2 and AppConfig.getUid(); a
        // null result leaves out the role-gated entry, just as role 0 does.
        val member: WKChannelMember? = channelMembersManager.getMember(groupNo, 2.toByte(), AppConfig.getUid())

        // Only members with a non-zero role may change the group header
        if (member != null && member.role != 0) {
            list.add(BottomSheetItem("\u66f4\u6362\u5934\u50cf", 0, ChangeHeaderAction(activity)))
        }
        // Added with no condition, so the menu always holds at least this entry, and it is always
        // the last one.
        list.add(BottomSheetItem("\u4fdd\u5b58\u56fe\u7247", 0, SaveHeaderAction(activity)))
        val dialogs = PopupHolder.instance
        BottomSheetDialogs.show(activity, "\u7fa4\u5934\u50cf", list)
        return Unit
    }
}

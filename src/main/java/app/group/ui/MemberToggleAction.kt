package app.group.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKChannelMember
import pe.ActionLambda

class MemberToggleAction(
    val member: WKChannelMember,
    val action: Int,
    val memberList: SnapshotStateList<WKChannelMember>?,
    val selectedState: MutableState<WKChannelMember?>,
    val mode: Int,
) : ActionLambda {
    /**
     * Action 2 makes this member the single selection. Any other action adds or removes the member
     * in memberList, if there is one. Both mode branches behave the same.
     */
    override fun invoke(): Unit {
        when (mode) {
            0 ->
                if (action == 2) {
                    selectedState.value = member
                } else {
                    // Removes the member if it is already in the list (matched by UID), otherwise adds it
                    val index = memberList?.indexOfFirst { it.memberUID == member.memberUID } ?: -1
                    // Matching on memberUID rather than object equality means a freshly loaded
                    // copy of the same member still removes the existing entry.
                    if (index >= 0) {
                        memberList?.removeAt(index)
                    } else {
                        memberList?.add(member)
                    }
                }
            else ->
                if (action == 2) {
                    selectedState.value = member
                } else {
                    val index = memberList?.indexOfFirst { it.memberUID == member.memberUID } ?: -1
                    if (index >= 0) {
                        memberList?.removeAt(index)
                    } else {
                        memberList?.add(member)
                    }
                }
        }
        return Unit
    }
}

package app.group.ui

import account.presenter.MemberPickerFactory
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.base.ui.components.l8.renderIn
import com.cyrovio.imsdk.entity.WKChannelMember
import mb.AppSpacing

/**
 * The group screens' composables in the compiled form their callers use (composer and changed
 * flags passed by hand, as the settings and banner lambdas do): each hands on to the composable of
 * GroupMemberScreens.kt.
 */
object GroupMemberScreens {
    /** The group settings page's gap under the managers card. */
    val headerLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(AppSpacing.md)) }

    /** The gap under the row that opens the launched page (shown only with that row). */
    val memberLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(AppSpacing.md)) }

    /** The gap under the switches card, before the blacklist and removed-members card. */
    val adminLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(AppSpacing.md)) }

    /** The room under the page's last card. */
    val footerLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(AppSpacing.xl)) }

    /** The rounded card box the group settings sections sit in; [content] is a composable lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BoxedContent(content: Any, composer: Composer?, changed: Int) =
        renderIn(composer) {
            CardContainer {
                (content as (Composer, Int) -> Any?)(currentComposer, 0)
            }
        }

    /**
     * A titled switch row of the group settings card, with [tip] under the title when non-empty;
     * a flip reports the new value to [onCheckedChange].
     */
    @JvmStatic
    fun SwitchSettingItem(
        changed: Int,
        composer: Composer?,
        text: String,
        tip: String?,
        onCheckedChange: (Boolean) -> Unit,
        checked: Boolean
    ) = renderIn(composer) { app.group.ui.SwitchSettingItem(text, checked, tip, onCheckedChange) }

    /** A titled row with an arrow that opens [onClick] (the group's blacklist and removed-member rows). */
    @JvmStatic
    fun LabelTextButton(text: String, onClick: () -> Unit, composer: Composer?, changed: Int) =
        renderIn(composer) { ArrowTextItem(text, onClick) }

    /** The tile that adds members to the group's blacklist. */
    @JvmStatic
    fun AddBlacklistButton(onClick: () -> Unit, composer: Composer?, changed: Int) =
        renderIn(composer) { AddToBlacklistItem(onClick) }

    /** The "+" tile that makes members managers. */
    @JvmStatic
    fun AddManagerButton(onClick: () -> Unit, composer: Composer?, changed: Int) =
        renderIn(composer) { app.group.ui.AddManagerButton(onClick) }

    /**
     * The group pages' title bar: [title] with the back arrow running [onBack] ([defaults] is the
     * caller's mask of defaulted arguments, [presenter] the page's member presenter).
     */
    @JvmStatic
    fun GroupCommonTopBar(defaults: Int, changed: Int, composer: Composer?, title: String, onBack: () -> Any?, presenter: MemberPickerFactory?) =
        ComposeComponents.TopBar(title, null, onBack, null, composer, changed, defaults)

    /** A titled row with an arrow of the group settings pages; a tap runs [onClick]. */
    @JvmStatic
    fun GroupSettingItem(defaults: Int, changed: Int, composer: Composer?, title: String, onClick: () -> Any?, presenter: MemberPickerFactory?) =
        renderIn(composer) { ArrowTextItem(title) { onClick() } }

    /** The thin inset bar between the switch rows of a settings card. */
    @JvmStatic
    fun SpacerBar(composer: Composer?, changed: Int) = renderIn(composer) { InsetDivider() }

    /** Saves a group option ("invite", "forbidden", ...) as [value] on the locally stored channel. */
    @JvmStatic
    fun setChannelOption(groupNo: String, key: String, value: Int) = updateGroupSetting(groupNo, key, value)

    /** The caption over the owner and managers of the member list ("群主 / 管理员"). */
    @JvmStatic
    fun RoleLabel(composer: Composer?, changed: Int) = renderIn(composer) { GroupOwnerLabel() }

    /** The small "管理员" badge beside a manager's name. */
    @JvmStatic
    fun RoleBadge(composer: Composer?, changed: Int) =
        renderIn(composer) { com.cyrovio.uikit.group.GroupOwnerLabel(2) }

    /**
     * Loads a page of group members into [members] (see loadMembers in GroupMemberScreens.kt):
     * refresh true starts over, false asks for the next page.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun loadMembersPage(
        groupNo: String,
        loading: MutableState<*>,
        hasMore: MutableState<*>,
        page: MutableIntState,
        keyword: MutableState<*>,
        groupType: Int,
        members: SnapshotStateList<*>,
        loginUid: String,
        mode: Int,
        myRole: Int,
        refresh: Boolean
    ) = loadMembers(
        groupNo,
        loading as MutableState<Boolean>,
        hasMore as MutableState<Boolean>,
        page,
        keyword as MutableState<String>,
        groupType,
        members as SnapshotStateList<WKChannelMember>,
        loginUid,
        mode,
        myRole,
        refresh
    )

    /** A picked member's chip (its avatar with the remove badge); a tap unpicks it. */
    @JvmStatic
    fun RemoveMemberItem(member: WKChannelMember, onClick: () -> Any?, composer: Composer?, changed: Int) =
        renderIn(composer) { app.group.ui.RemoveMemberItem(member) { onClick() } }

    /**
     * A member row of the pickers: check box (left out when [hideCheck], the transfer-owner list),
     * avatar and name; a tap runs [onClick] (MemberToggleAction).
     */
    @JvmStatic
    fun MemberRowItem(member: WKChannelMember, checked: Boolean, hideCheck: Boolean, onClick: () -> Any?, composer: Composer?, changed: Int) =
        renderIn(composer) { app.group.ui.MemberRowItem(member, checked, hideCheck) { onClick() } }

    /** A cell of the group's member grid (avatar, name, the remove badge when [showRemove]); the badge runs [onRemove]. */
    @JvmStatic
    fun MemberItem(member: WKChannelMember, showRemove: Boolean, onRemove: () -> Any?, composer: Composer?, changed: Int) =
        renderIn(composer) { app.group.ui.MemberItem(member, showRemove) { onRemove() } }

    /** A member of the group blacklist with its remove button; a tap on it runs [onRemove]. */
    @JvmStatic
    fun MemberRemoveItem(member: WKChannelMember, onRemove: () -> Any?, composer: Composer?, changed: Int) =
        renderIn(composer) { BlacklistMemberItem(member) { onRemove() } }

    /**
     * A member row of the transfer-owner list (the picker's mode 2): avatar and name without a
     * check box; a tap asks to make the member the owner.
     */
    @JvmStatic
    fun TransferMemberItem(member: WKChannelMember, onClick: () -> Unit, composer: Composer?, changed: Int) =
        renderIn(composer) { MemberRowItem(member, checked = false, hideCheck = true, onClick = onClick) }

    /**
     * The members grid of the group detail (MemberGrid), flags and composer first: the members,
     * the "+" tile's action, a member's removal, and whether the "-" tile shows.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun MemberGrid(changed: Int, composer: Composer?, members: List<*>, onAdd: () -> Any?, onRemove: Function1<*, *>, canRemove: Boolean) =
        renderIn(composer) {
            app.group.ui.MemberGrid(members as List<WKChannelMember>, canRemove, { onAdd() }, { (onRemove as (Any?) -> Any?)(it) })
        }

    /** The owner label beside a member (GroupOwnerLabel), in compiled form. */
    @JvmStatic
    fun GroupOwnerLabel(composer: Composer?, changed: Int) = renderIn(composer) { app.group.ui.GroupOwnerLabel() }

    /** A member with the remark shown for it in the group (MemberRemarkItem). */
    @JvmStatic
    fun MemberRemarkItem(member: WKChannelMember, composer: Composer?, changed: Int) =
        renderIn(composer) { app.group.ui.MemberRemarkItem(member) }

    /** The group's blacklist page (BlacklistScreen) for group [groupNo], with its back action. */
    @JvmStatic
    fun BlacklistPage(groupNo: String, onBack: () -> Any?, composer: Composer?, changed: Int) =
        renderIn(composer) { BlacklistScreen(groupNo) { onBack() } }

    /** The page of members removed from group [groupNo] (DeletedMembersPage), with its back action. */
    @JvmStatic
    fun DeletedMembersPage(groupNo: String, onBack: () -> Any?, composer: Composer?, changed: Int) =
        renderIn(composer) { app.group.ui.DeletedMembersPage(groupNo) { onBack() } }
}

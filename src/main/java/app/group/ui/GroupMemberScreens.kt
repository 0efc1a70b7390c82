/*
 * Builds the Compose screens for running a group: a paged, searchable member picker, a management
 * page with setting switches and a grid of managers, a blacklist, a mute duration chooser, a list
 * of removed members and a group avatar viewer. Each screen reads channel and member records from
 * the channel and member managers of WKIM.getInstance() and keeps them in remembered snapshot
 * state. Several screens reload when a counter is bumped by a member refresh listener, which is
 * registered in a DisposableEffect and removed when the screen leaves composition. Member avatars
 * are classic Views shown through AndroidView via avatarView, with type 1 for a member uid and
 * type 2 for a group number. User actions go out through GroupManagePresenter or GroupManageApi,
 * and the paging logic sits in the plain function loadMembers.
 */
package app.group.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material.icons.filled.Add
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.base.ui.components.l8.AlphaToggle
import com.cyrovio.base.ui.components.l8.L8Scaffold
import com.cyrovio.base.ui.components.l8.Slot
import com.cyrovio.uikit.chat.search.image.SearchResultsContent
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannelMember
import account.presenter.GroupManagePresenter
import icons.IconVectors
import app.theme.AppTheme
import mb.AppCorners
import mb.AppIconSizes
import mb.AppSizes
import mb.AppSpacing
import mb.AppStrokes
import mb.AppTextSizes
import pinyin.PinyinUtils
import torrifen.groupui.GroupManageApi
import java.util.Locale

/**
 * Callers pass type 1 with a member uid and type 2 with a group number. The avatar is set when
 * the view is created.
 */
private fun avatarView(context: Context, channelId: String?, channelType: Byte): View =
    AvatarView(context).apply { showAvatar(channelId, channelType) }

/**
 * Lists group members for picking, and mode decides what a pick does. In mode 2 a tap opens a
 * confirm dialog that calls presenter.transferOwner. In every other mode taps toggle members in
 * selected, and the done action sends their uids to presenter.onMembersSelected. The paging state
 * (page, hasMore, loading) is held here and passed to loadMembers, which changes it in place, so
 * both triggers below share one cursor.
 */
@Composable
fun MemberPickerPage(
    groupNo: String,
    mode: Int,
    presenter: GroupManagePresenter,
    onBack: () -> Unit,
) {
    val colors = AppTheme.colors
    val listState = rememberLazyListState()
    val keyword = remember { mutableStateOf("") }
    val members = remember { mutableStateListOf<WKChannelMember>() }
    val selected = remember { mutableStateListOf<WKChannelMember>() }
    val page = remember { mutableIntStateOf(0) }
    // Starts true so the first scroll-end check can load. loadMembers sets it false once a
    // response has fewer than 20 rows.
    val hasMore = remember { mutableStateOf(true) }
    // True from the start of a request until its response is applied. Page loads are skipped while
    // it is set.
    val loading = remember { mutableStateOf(false) }
    // Set when the done action is tapped. canSubmit reads it and disables the button, so the same
    // selection is not sent twice while the request runs.
    val submitting = remember { mutableStateOf(false) }
    // Holds the member tapped in mode 2. While it is non-null, the transfer confirm dialog below
    // is shown.
    val confirmMember = remember { mutableStateOf<WKChannelMember?>(null) }
    val loginUid = remember { AppConfig.getUid() }
    // Read once from the local member cache, because remember has no keys. It falls back to 0 when
    // the logged-in user is not found as a member of this group.
    val myRole = remember {
        val member = WKIM.getInstance().channelMembersManager.getMember(groupNo, 2, loginUid)
        if (member != null) member.role else 0
    }
    // Taken from the channel's remoteExtraMap "group_type" entry. It becomes 0 when the channel,
    // the map or the key is missing, or when the value is not a Number.
    val groupType = remember {
        val channel = WKIM.getInstance().channelManager.getChannel(groupNo, 2)
        val value = channel?.remoteExtraMap?.get("group_type")
        (value as? Number)?.toInt() ?: 0
    }

    // Reload from the first page whenever the search keyword changes.
    LaunchedEffect(keyword.value) {
        // Passes refresh = true, so this load always starts, even while a page load is still
        // running. The list is cleared only when its response arrives, so old rows stay on screen
        // until then.
        loadMembers(groupNo, loading, hasMore, page, keyword, groupType, members, loginUid, mode, myRole, true)
    }
    // Load the next page once the list is scrolled to its end.
    LaunchedEffect(listState) {
        // Emits the index of the last visible row each time it changes. Example: with 20 rows
        // loaded, the index reaches 19, which is at least totalItemsCount - 1 = 19, so page 2 is
        // requested. While the list is empty, no row is visible and the index is null, so nothing
        // loads from here.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastIndex ->
                if (lastIndex != null && lastIndex >= listState.layoutInfo.totalItemsCount - 1) {
                    loadMembers(groupNo, loading, hasMore, page, keyword, groupType, members, loginUid, mode, myRole, false)
                }
            }
    }

    val title = when (mode) {
        1 -> "选择群成员"
        2 -> "选择新群主"
        else -> "添加群管理员"
    }
    // Mode 2 never submits through this button, because the owner transfer goes through the dialog
    // instead.
    val canSubmit = mode != 2 && selected.isNotEmpty() && !submitting.value
    // In mode 2 there is no action, and the scaffold's actions lambda invokes this only when it is
    // non-null.
    val actions: (@Composable () -> Unit)? = if (mode == 2) {
        null
    } else {
        {
            TextButton(
                onClick = {
                    submitting.value = true
                    presenter.onMembersSelected(groupNo, mode, selected.map { it.memberUID })
                },
                enabled = canSubmit,
            ) {
                Text(text = "完成", color = if (canSubmit) colors.primary else colors.onSurfaceVariant)
            }
        }
    }
    L8Scaffold(
        title = title,
        onBack = onBack,
        actions = { actions?.invoke() },
        backgroundColor = colors.surface,
    ) {
        Column(Modifier.fillMaxSize()) {
            OutlinedTextField(
                value = keyword.value,
                onValueChange = { keyword.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppSpacing.lg, vertical = AppSpacing.sm),
                singleLine = true,
            )
            // A strip of the chosen members above the list. Tapping an avatar takes that member
            // out of selected again.
            if (mode != 2 && selected.isNotEmpty()) {
                LazyRow(Modifier.fillMaxWidth().padding(horizontal = AppSpacing.lg)) {
                    // Iterates over a copy of selected made with toList, while RemoveMemberItem's
                    // click changes selected itself.
                    items(selected.toList()) { member ->
                        RemoveMemberItem(member = member, onClick = { selected.remove(member) })
                    }
                }
            }
            LazyColumn(modifier = Modifier.weight(1f), state = listState) {
                // Membership checks use selected.contains, so whether a row shows as checked
                // depends on how WKChannelMember compares for equality.
                items(members) { member ->
                    MemberRowItem(
                        member = member,
                        checked = selected.contains(member),
                        hideCheck = mode == 2,
                        onClick = {
                            if (mode == 2) {
                                confirmMember.value = member
                            } else if (selected.contains(member)) {
                                selected.remove(member)
                            } else {
                                selected.add(member)
                            }
                        },
                    )
                    InsetDivider()
                }
            }
        }
    }
    // Read into a local val so the dialog's lambdas keep using the same member after confirmMember
    // is cleared.
    val target = confirmMember.value
    if (target != null) {
        // Both buttons clear confirmMember first, which closes the dialog. Only the confirm button
        // then calls transferOwner with the member's uid.
        AlertDialog(
            onDismissRequest = { confirmMember.value = null },
            confirmButton = {
                TextButton(onClick = {
                    confirmMember.value = null
                    presenter.transferOwner(groupNo, target.memberUID)
                }) {
                    Text(text = "确定", color = colors.primary)
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmMember.value = null }) {
                    Text(text = "取消", color = colors.onSurfaceVariant)
                }
            },
            title = { Text(text = "提示", color = colors.onSurface) },
            text = { Text(text = "确定将群主转让给${target.memberName.orEmpty()}？", color = colors.onSurface) },
            containerColor = colors.surface,
        )
    }
}

/**
 * A row with a title, an optional tip line under it and a toggle at the end. The row keeps no
 * state of its own: checked comes from the caller, and the toggle only moves if onCheckedChange
 * updates that value.
 */
@Composable
fun SwitchSettingItem(
    text: String,
    checked: Boolean,
    tip: String?,
    onCheckedChange: (Boolean) -> Unit,
) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.lg, vertical = AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f).padding(end = AppSpacing.md)) {
            Text(
                text = text,
                color = colors.onSurface,
                fontSize = AppTextSizes.title,
            )
            // The tip and its spacer are skipped when tip is null or empty, so a row with no tip
            // stays a single line high.
            if (!tip.isNullOrEmpty()) {
                Spacer(Modifier.height(AppSpacing.xs))
                Text(
                    text = tip,
                    color = colors.onSurfaceVariant,
                    fontSize = AppTextSizes.small,
                )
            }
        }
        AlphaToggle(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * Lays members out five to a row using chunked(5). Each cell gets weight 1, so each one is a fifth
 * of the width. An entry with uid "-1" draws the add button instead of an avatar.
 */
@Composable
fun MemberGrid(
    members: List<WKChannelMember>,
    canRemove: Boolean,
    onAdd: () -> Unit,
    onRemove: (WKChannelMember) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = AppSpacing.md, vertical = AppSpacing.sm)) {
        for (row in members.chunked(5)) {
            Row(Modifier.fillMaxWidth()) {
                for (member in row) {
                    Box(Modifier.weight(1f)) {
                        // A member with uid "-1" stands for the add button.
                        if (member.memberUID == "-1") {
                            AddManagerButton(onClick = onAdd)
                        } else {
                            // The remove badge appears only when canRemove is true and the
                            // member's role is 2. GroupManagePage treats role 1 as the owner, so
                            // the owner's own cell never gets a badge.
                            MemberItem(
                                member = member,
                                showRemove = canRemove && member.role == 2,
                                onRemove = { onRemove(member) },
                            )
                        }
                    }
                }
                // Fill the rest of the last row so the cells keep their width.
                val emptyCount = 5 - row.size
                // Example: 7 entries give rows of 5 and 2, so the second row gets 5 - 2 = 3
                // weighted spacers. Its two cells stay at one fifth of the width instead of
                // stretching to half.
                for (i in 0 until emptyCount) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
fun GroupOwnerLabel() {
    Text(
        text = "群主 / 管理员",
        modifier = Modifier.padding(start = AppSpacing.lg, top = AppSpacing.md),
        color = AppTheme.colors.onSurfaceVariant,
        fontSize = AppTextSizes.caption,
    )
}

/**
 * A full-width card with rounded corners. clip comes before background, so the surface colour
 * follows the rounded shape.
 */
@Composable
fun CardContainer(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.lg)
            .clip(RoundedCornerShape(AppCorners.medium))
            .background(AppTheme.colors.surface),
    ) {
        content()
    }
}

/**
 * One row with a member's avatar and a display name, as used by the removed-members list.
 */
@Composable
fun MemberRemarkItem(member: WKChannelMember) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.lg, vertical = AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // factory builds the view and sets the avatar once. update sets it again on recomposition,
        // so a reused view shows the current member. The cast in update relies on factory having
        // created an AvatarView.
        AndroidView(
            factory = { context -> avatarView(context, member.memberUID, 1) },
            modifier = Modifier.size(AppSizes.groupMemberAvatarSize),
            update = { (it as AvatarView).showAvatar(member.memberUID, 1) },
        )
        Spacer(Modifier.width(AppSpacing.md))
        // Uses the first non-empty value among remark, then memberRemark, then memberName.
        // memberName is used as it is, and orEmpty below turns a null into "".
        val label = if (!TextUtils.isEmpty(member.remark)) {
            member.remark
        } else if (!TextUtils.isEmpty(member.memberRemark)) {
            member.memberRemark
        } else member.memberName

        Text(
            text = label.orEmpty(),
            color = colors.onSurface,
            fontSize = AppTextSizes.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * A blacklist row with the avatar, a name and a red round button that calls onRemove. Unlike
 * MemberRemarkItem, the name here skips remark and uses memberRemark or memberName.
 */
@Composable
fun BlacklistMemberItem(member: WKChannelMember, onRemove: () -> Unit) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.lg, vertical = AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AndroidView(
            factory = { context -> avatarView(context, member.memberUID, 1) },
            modifier = Modifier.size(AppSizes.groupMemberAvatarSize),
            update = { (it as AvatarView).showAvatar(member.memberUID, 1) },
        )
        Spacer(Modifier.width(AppSpacing.md))
        // Falls back to memberName when memberRemark is null or empty. A null memberName becomes
        // "".
        val name = (if (!TextUtils.isEmpty(member.memberRemark)) member.memberRemark else member.memberName) ?: ""
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = colors.onSurface,
            fontSize = AppTextSizes.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Only this button is clickable, not the whole row, so tapping the name does nothing.
        Box(
            modifier = Modifier
                .size(AppIconSizes.large)
                .clip(RoundedCornerShape(AppCorners.large))
                .background(colors.error)
                .clickable(onClick = onRemove),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = com.bumptech.glide.e_2.x(),
                contentDescription = "移除黑名单",
                modifier = Modifier.size(AppIconSizes.small),
                tint = Color.White,
            )
        }
    }
}

/**
 * A grid cell with the avatar above a one-line centred name. When showRemove is set, a red remove
 * badge sits on the avatar's top-end corner, and tapping it calls onRemove.
 */
@Composable
fun MemberItem(
    member: WKChannelMember,
    showRemove: Boolean,
    onRemove: () -> Unit,
) {
    val colors = AppTheme.colors
    Column(
        modifier = Modifier.padding(vertical = AppSpacing.sm),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(contentAlignment = Alignment.TopEnd) {
            AndroidView(
                factory = { context -> avatarView(context, member.memberUID, 1) },
                modifier = Modifier.size(AppSizes.groupMemberAvatarSize),
                update = { (it as AvatarView).showAvatar(member.memberUID, 1) },
            )
            if (showRemove) {
                // The badge is drawn after the avatar inside a TopEnd-aligned Box, so it sits over
                // the avatar's corner.
                Box(
                    modifier = Modifier
                        .size(AppSpacing.lg)
                        .clip(RoundedCornerShape(AppCorners.large))
                        .background(colors.error)
                        .clickable(onClick = onRemove),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = androidx.camera.core.impl.utils.e_2.n(),
                        contentDescription = "移除管理员",
                        modifier = Modifier.size(AppIconSizes.small),
                        tint = Color.White,
                    )
                }
            }
        }
        Spacer(Modifier.height(AppSpacing.xs))
        val name = (if (!TextUtils.isEmpty(member.memberRemark)) member.memberRemark else member.memberName) ?: ""
        Text(
            text = name,
            modifier = Modifier.padding(horizontal = AppSpacing.xs),
            color = colors.onSurfaceSecondary,
            fontSize = AppTextSizes.small,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * A clickable member row for the picker. When hideCheck is false it starts with a rounded square
 * that is filled with the primary colour and holds a check while checked, and is only outlined
 * otherwise.
 */
@Composable
fun MemberRowItem(
    member: WKChannelMember,
    checked: Boolean,
    hideCheck: Boolean,
    onClick: () -> Unit,
) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.lg, vertical = AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With hideCheck set, the spacer after the box is skipped as well, so the avatar starts at
        // the row's edge padding.
        if (!hideCheck) {
            Box(
                modifier = Modifier
                    .size(AppIconSizes.large)
                    .clip(RoundedCornerShape(AppCorners.large))
                    .then(
                        if (checked) {
                            Modifier.background(colors.primary)
                        } else {
                            Modifier.border(AppStrokes.thin, colors.outline, RoundedCornerShape(AppCorners.large))
                        },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                if (checked) {
                    Icon(
                        imageVector = IconVectors.check(),
                        contentDescription = null,
                        modifier = Modifier.size(AppIconSizes.small),
                        tint = Color.White,
                    )
                }
            }
            Spacer(Modifier.width(AppSpacing.md))
        }
        AndroidView(
            factory = { context -> avatarView(context, member.memberUID, 1) },
            modifier = Modifier.size(AppSizes.groupMemberAvatarSize),
            update = { (it as AvatarView).showAvatar(member.memberUID, 1) },
        )
        Spacer(Modifier.width(AppSpacing.md))
        val name = (if (!TextUtils.isEmpty(member.memberRemark)) member.memberRemark else member.memberName) ?: ""
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = colors.onSurface,
            fontSize = AppTextSizes.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Shows the group avatar as a full-width square, with a menu button that calls onMenu. mode is
 * used only as the key that rebuilds the view. Because the AndroidView has no update block, the
 * avatar is drawn only when the view is created.
 */
@Composable
fun GroupAvatarScreen(
    groupNo: String,
    mode: Int,
    onBack: () -> Unit,
    onMenu: () -> Unit,
) {
    val context = LocalContext.current
    val colors = AppTheme.colors
    L8Scaffold(
        title = "群头像",
        onBack = onBack,
        actions = {
            IconButton(onClick = onMenu) {
                Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null, tint = colors.onSurface)
            }
        },
        backgroundColor = colors.surface,
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Mended: keyed on mode (the host's upload counter), so a new avatar makes a new view.
            androidx.compose.runtime.key(mode) {
            AndroidView(
                factory = { avatarView(context, groupNo, 2) },
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            )
            }
        }
    }
}

/**
 * Requests one page of up to 20 members for groupNo as channel type 2, using the current keyword,
 * with pages counted from 1. A refresh asks for page 1 and replaces the list; any other call asks
 * for page + 1 and appends to it. Every response drops the logged-in user, and in mode 0 it keeps
 * only members with role 0. Example: page 1 returns 20 rows including the user, so 19 are shown,
 * page becomes 1 and hasMore stays true. Page 2 then returns 7 rows, so hasMore turns false.
 */
fun loadMembers(
    groupNo: String,
    loading: MutableState<Boolean>,
    hasMore: MutableState<Boolean>,
    page: MutableIntState,
    keyword: MutableState<String>,
    groupType: Int,
    members: SnapshotStateList<WKChannelMember>,
    loginUid: String,
    mode: Int,
    myRole: Int,
    refresh: Boolean,
) {
    // A page load is dropped while another load is running, and once hasMore is false. A refresh
    // always starts; responses for an older keyword are ignored.
    if (!refresh && (loading.value || !hasMore.value)) {
        return
    }
    // Captured so the callback can tell whether the keyword changed while the request was running.
    val requestKeyword = keyword.value
    loading.value = true
    // Example: with page at 3, a scroll load asks for page 4, while a refresh asks for page 1 no
    // matter what page holds.
    val nextPage = if (!refresh) 1 + page.intValue else 1
    WKIM.getInstance().channelMembersManager
        .getWithPageOrSearch(groupNo, 2, requestKeyword, nextPage, 20) { list, _ ->
            if (keyword.value != requestKeyword) {
                return@getWithPageOrSearch
            }
            // A null list counts as empty, so a failed or empty answer still runs the bookkeeping
            // below.
            val result = list.orEmpty().filter { member ->
                member.memberUID != loginUid && (mode != 0 || member.role == 0)
            }
            if (refresh) {
                // The list is cleared inside the callback, not when the request starts, so a
                // refresh swaps the rows in one step.
                members.clear()
            }
            members.addAll(result)
            page.intValue = nextPage
            // Counts the raw response before filtering. A page of 20 that lost rows to the filter
            // still counts as full. A null list ends paging.
            hasMore.value = list != null && list.size >= 20
            loading.value = false
        }
}

/**
 * Writes one setting into the locally cached channel of group groupNo and saves it. If the channel
 * is not cached, nothing happens. forbidden and invite are fields on the channel, and the other
 * two keys live in remoteExtraMap. An unknown key still saves the channel unchanged.
 */
fun updateGroupSetting(groupNo: String, key: String, value: Int) {
    val channelManager = WKIM.getInstance().channelManager
    val channel = channelManager.getChannel(groupNo, 2) ?: return
    when (key) {
        "forbidden" -> channel.forbidden = value
        "allow_view_history_msg" -> {
            // Creates the map when it is null, because the put on the next line needs a map to
            // write into.
            if (channel.remoteExtraMap == null) {
                channel.remoteExtraMap = HashMap()
            }
            channel.remoteExtraMap["allow_view_history_msg"] = value
        }
        "forbidden_add_friend" -> {
            if (channel.remoteExtraMap == null) {
                channel.remoteExtraMap = HashMap()
            }
            channel.remoteExtraMap["forbidden_add_friend"] = value
        }
        "invite" -> channel.invite = value
    }
    channelManager.saveOrUpdateChannel(channel)
}

/**
 * Lets the user choose one mute duration for member uid in group groupNo. The options are label
 * and value pairs from GroupManageApi.muteDurations(). The choice is stored as a 1-based position,
 * and the scaffold action reads it through selected and submitting.
 */
@Composable
fun MuteDurationPage(
    groupNo: String,
    uid: String,
    onBack: () -> Unit,
) {
    val colors = AppTheme.colors
    val options = remember { mutableStateListOf<Pair<String, Int>>() }
    // 0 means nothing is selected; otherwise the 1-based position in options.
    val selected = remember { mutableIntStateOf(0) }
    val submitting = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the options are added once each time the page enters composition, into
        // the remembered list.
        options.addAll(GroupManageApi.muteDurations())
    }
    // The action stays disabled until a row is picked and while a submission is running.
    val enabled = selected.intValue != 0 && !submitting.value
    L8Scaffold(
        title = "禁言时长",
        onBack = onBack,
        actions = {
            // 确定 forbids the member for the chosen key (muteDurations numbers them from 1).
            @Suppress("UNCHECKED_CAST")
            Slot(SearchResultsContent(groupNo, uid, onBack, enabled, selected, submitting as MutableState<Any?>, colors))
        },
        backgroundColor = colors.surface,
    ) {
        CardContainer {
            // Example: tapping the third option stores 3, and only the row whose index + 1 equals
            // 3 shows the check.
            options.forEachIndexed { index, option ->
                CheckTextItem(
                    text = option.first,
                    selected = selected.intValue == index + 1,
                    onClick = { selected.intValue = index + 1 },
                )
                // Dividers go between rows, so none is drawn after the last option.
                if (index != options.lastIndex) {
                    InsetDivider()
                }
            }
        }
    }
}

/**
 * Shows the group's blacklist: the members that getMembersWithStatus returns for groupNo, channel
 * type 2 and status 2. It has an add row at the top, and each member has a remove button that asks
 * for confirmation. The list reloads whenever refreshKey is bumped, either by the member refresh
 * listener or by the callback of removeFromBlacklist.
 */
@Composable
fun BlacklistScreen(groupNo: String, onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = AppTheme.colors
    val refreshKey = remember { mutableIntStateOf(0) }
    val members = remember { mutableStateListOf<WKChannelMember>() }
    val removeTarget = remember { mutableStateOf<WKChannelMember?>(null) }
    // Clears the list and fills it again from the local cache. A null result shows an empty list.
    LaunchedEffect(refreshKey.intValue) {
        members.clear()
        members.addAll(WKIM.getInstance().channelMembersManager.getMembersWithStatus(groupNo, 2, 2).orEmpty())
    }
    // The listener is registered once per visit under a fixed key, and onDispose removes it, so a
    // closed screen no longer bumps refreshKey.
    DisposableEffect(Unit) {
        val listenerKey = "group_blacklist"
        WKIM.getInstance().channelMembersManager.addOnRefreshChannelMemberInfo(listenerKey) { _, _ ->
            refreshKey.intValue++
        }
        onDispose {
            WKIM.getInstance().channelMembersManager.removeRefreshChannelMemberInfo(listenerKey)
        }
    }
    L8Scaffold(
        title = "黑名单",
        onBack = onBack,
        backgroundColor = colors.surface,
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                // Opens the picker through GroupManageApi. The list here changes only when a
                // refresh bumps refreshKey.
                AddToBlacklistItem(onClick = { GroupManageApi.openBlacklistPicker(context, groupNo) })
            }
            items(members) { member ->
                BlacklistMemberItem(member = member, onRemove = { removeTarget.value = member })
            }
        }
    }
    val target = removeTarget.value
    if (target != null) {
        // Confirm closes the dialog before the removal call, and refreshKey is bumped only in its
        // completion callback, so the list reloads after the removal.
        AlertDialog(
            onDismissRequest = { removeTarget.value = null },
            confirmButton = {
                TextButton(onClick = {
                    removeTarget.value = null
                    GroupManageApi.removeFromBlacklist(groupNo, target.memberUID) {
                        refreshKey.intValue++
                    }
                }) {
                    Text(text = "确定", color = colors.primary)
                }
            },
            dismissButton = {
                TextButton(onClick = { removeTarget.value = null }) {
                    Text(text = "取消", color = colors.onSurfaceVariant)
                }
            },
            title = { Text(text = "提示", color = colors.onSurface) },
            text = { Text(text = "确定将${target.memberName.orEmpty()}移出黑名单？", color = colors.onSurface) },
            containerColor = colors.surface,
        )
    }
}

/**
 * A clickable text row that shows a check icon at the end only while selected is true.
 */
@Composable
fun CheckTextItem(text: String, selected: Boolean, onClick: () -> Unit) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.lg, vertical = AppSpacing.lg),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colors.onSurface,
            fontSize = AppTextSizes.title,
        )
        if (selected) {
            Icon(
                imageVector = IconVectors.check(),
                contentDescription = null,
                modifier = Modifier.size(AppIconSizes.medium),
                tint = colors.primary,
            )
        }
    }
}

/**
 * A clickable row with an avatar-sized tile holding an add icon, followed by a label.
 */
@Composable
fun AddToBlacklistItem(onClick: () -> Unit) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.lg, vertical = AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(AppSizes.groupMemberAvatarSize)
                .clip(RoundedCornerShape(AppCorners.small))
                .background(colors.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null,
                modifier = Modifier.size(AppIconSizes.medium),
                tint = colors.onSurfaceContainer,
            )
        }
        Spacer(Modifier.width(AppSpacing.md))
        Text(
            text = "添加到黑名单",
            color = colors.onSurface,
            fontSize = AppTextSizes.body,
        )
    }
}

/**
 * Shows the group's switches and its owner and manager grid. Switch flags and managers are
 * reloaded whenever the host's refreshSignal changes or the member listener bumps refreshCount.
 * Each switch updates its local state at once and sends the value as 1 or 0 to
 * presenter.updateSetting. The add cell launches presenter.selectManagerIntent, and whatever
 * result comes back calls onBack.
 */
@Composable
fun GroupManagePage(
    groupNo: String,
    presenter: GroupManagePresenter,
    refreshSignal: Int,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val colors = AppTheme.colors
    val refreshCount = remember { mutableIntStateOf(0) }
    val managers = remember { mutableStateListOf<WKChannelMember>() }
    val myRole = remember { mutableIntStateOf(0) }
    val forbidden = remember { mutableStateOf(false) }
    val invite = remember { mutableStateOf(false) }
    val forbiddenAddFriend = remember { mutableStateOf(false) }
    val allowViewHistory = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(androidx.fragment.app.v0_2(4)) { onBack() }
    // A missing channel leaves every flag false. Each flag is on only when its stored value is
    // exactly 1, and an extra value that is not a Number counts as off.
    LaunchedEffect(refreshSignal, refreshCount.intValue) {
        val channel = WKIM.getInstance().channelManager.getChannel(groupNo, 2)
        forbidden.value = channel?.forbidden == 1
        invite.value = channel?.invite == 1
        forbiddenAddFriend.value = (channel?.remoteExtraMap?.get("forbidden_add_friend") as? Number)?.toInt() == 1
        allowViewHistory.value = (channel?.remoteExtraMap?.get("allow_view_history_msg") as? Number)?.toInt() == 1
        val members = WKIM.getInstance().channelMembersManager.getMembers(groupNo, 2).orEmpty()
        // The logged-in user's role in this group, or 0 if the user is not found. The isOwner
        // check below treats role 1 as the owner.
        myRole.intValue = members.firstOrNull { it.memberUID == AppConfig.getUid() }?.role ?: 0
        managers.clear()
        // Keeps members with role 1 or 2, so the grid shows the owner together with the managers.
        managers.addAll(members.filter { it.role == 1 || it.role == 2 })
    }
    DisposableEffect(Unit) {
        // The key includes groupNo, so pages for different groups register separate listeners.
        val listenerKey = "group_manage_$groupNo"
        WKIM.getInstance().channelMembersManager.addOnRefreshChannelMemberInfo(listenerKey) { _, _ ->
            refreshCount.intValue++
        }
        onDispose {
            WKIM.getInstance().channelMembersManager.removeRefreshChannelMemberInfo(listenerKey)
        }
    }
    val isOwner = myRole.intValue == 1
    // The owner gets an extra placeholder member (uid "-1") that shows the add button.
    val list = remember(managers.toList(), isOwner) {
        buildList {
            addAll(managers)
            if (isOwner) {
                val member = WKChannelMember()
                member.memberUID = "-1"
                add(member)
            }
        }
    }
    L8Scaffold(
        title = "群管理",
        onBack = onBack,
        backgroundColor = colors.surfaceVariant,
    ) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(AppSpacing.md))
            CardContainer {
                // The switch shows the new value at once, without waiting for
                // presenter.updateSetting. A later reload sets it back from the channel if the
                // stored flag differs.
                SwitchSettingItem("全员禁言", forbidden.value, null) { checked ->
                    forbidden.value = checked
                    presenter.updateSetting(groupNo, "forbidden", if (checked) 1 else 0)
                }
                InsetDivider()
                SwitchSettingItem("群聊邀请确认", invite.value, null) { checked ->
                    invite.value = checked
                    presenter.updateSetting(groupNo, "invite", if (checked) 1 else 0)
                }
                InsetDivider()
                SwitchSettingItem("禁止群成员互加好友", forbiddenAddFriend.value, null) { checked ->
                    forbiddenAddFriend.value = checked
                    presenter.updateSetting(groupNo, "forbidden_add_friend", if (checked) 1 else 0)
                }
                InsetDivider()
                SwitchSettingItem("允许新成员查看历史消息", allowViewHistory.value, null) { checked ->
                    allowViewHistory.value = checked
                    presenter.updateSetting(groupNo, "allow_view_history_msg", if (checked) 1 else 0)
                }
            }
            GroupOwnerLabel()
            Spacer(Modifier.height(AppSpacing.sm))
            CardContainer {
                // Only the owner gets the add placeholder and the remove badges, because the list
                // and canRemove both depend on isOwner.
                MemberGrid(
                    members = list,
                    canRemove = isOwner,
                    onAdd = { launcher.launch(presenter.selectManagerIntent(context, groupNo)) },
                    onRemove = { presenter.removeManager(groupNo, it.memberUID) },
                )
            }
        }
    }
}

/**
 * A hairline divider inset from the start, so it lines up with the rows' horizontal padding.
 */
@Composable
fun InsetDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(start = AppSpacing.lg),
        thickness = AppStrokes.hairline,
        color = AppTheme.colors.divider,
    )
}

/**
 * A selected member's avatar with a red badge on its top-end corner. Only the avatar is clickable,
 * so a tap on the badge itself does not call onClick.
 */
@Composable
fun RemoveMemberItem(member: WKChannelMember, onClick: () -> Unit) {
    val colors = AppTheme.colors
    Box(contentAlignment = Alignment.TopEnd) {
        AndroidView(
            factory = { context -> avatarView(context, member.memberUID, 1) },
            modifier = Modifier
                .size(AppSizes.groupMemberAvatarSize)
                .clickable(onClick = onClick),
            update = { (it as AvatarView).showAvatar(member.memberUID, 1) },
        )
        // Not clickable; it only marks the avatar as removable.
        Box(
            modifier = Modifier
                .size(AppSpacing.lg)
                .clip(RoundedCornerShape(AppCorners.large))
                .background(colors.error),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = androidx.camera.core.impl.utils.e_2.n(),
                contentDescription = "移除",
                modifier = Modifier.size(AppIconSizes.small),
                tint = Color.White,
            )
        }
    }
}

/**
 * A clickable row with a title and a trailing icon. The whole row width responds to onClick.
 */
@Composable
fun ArrowTextItem(text: String, onClick: () -> Unit) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppSpacing.lg, vertical = AppSpacing.lg),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colors.onSurface,
            fontSize = AppTextSizes.title,
        )
        Icon(
            imageVector = com.bumptech.glide.e_2.v(),
            contentDescription = null,
            modifier = Modifier.size(AppIconSizes.medium),
            tint = colors.onSurfaceVariant,
        )
    }
}

/**
 * Built like MemberItem, with an avatar-sized tile, a small spacer and a small text line, so it
 * lines up with member cells in MemberGrid.
 */
@Composable
fun AddManagerButton(onClick: () -> Unit) {
    val colors = AppTheme.colors
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(vertical = AppSpacing.sm),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(AppSizes.groupMemberAvatarSize)
                .clip(RoundedCornerShape(AppCorners.small))
                .background(colors.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = "添加管理员",
                modifier = Modifier.size(AppIconSizes.medium),
                tint = colors.onSurfaceContainer,
            )
        }
        Spacer(Modifier.height(AppSpacing.xs))
        // An empty small-size text keeps a text line under the tile, matching the name line under
        // MemberItem's avatar.
        Text(
            text = "",
            fontSize = AppTextSizes.small,
        )
    }
}

/**
 * Lists the group's removed members, sorted by display name. The list is built once inside
 * remember without keys, so it does not change while the page is shown.
 */
@Composable
fun DeletedMembersPage(groupNo: String, onBack: () -> Unit) {
    val colors = AppTheme.colors
    // Removed members sorted by the pinyin of their display name; names starting with a digit go under "#".
    val members = remember {
        val deletedMembers: List<WKChannelMember> =
            WKIM.getInstance().channelMembersManager.getDeletedMembers(groupNo, 2) ?: emptyList()
        deletedMembers.map { member ->
            val remark = (if (!TextUtils.isEmpty(member.remark)) {
                member.remark
            } else if (!TextUtils.isEmpty(member.memberRemark)) {
                member.memberRemark
            } else member.memberName) ?: ""
            // Empty names and names starting with a digit keep "#".
            var initial = "#"
            if (remark.isNotEmpty() && !Character.isDigit(remark[0])) {
                // Holds what PinyinUtils.toPinyin returns for the whole name, uppercased with the
                // default locale, so the sort compares full strings, not only their first letters.
                initial = PinyinUtils.toPinyin(remark).uppercase(Locale.getDefault())
            }
            Pair(member, initial)
        }.sortedWith(
            compareBy<Pair<WKChannelMember, String>>({ it.second == "#" }, { it.second }),
        ).map { it.first }
    }
    L8Scaffold(
        title = "移出成员",
        onBack = onBack,
        backgroundColor = colors.surface,
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(members) { member ->
                MemberRemarkItem(member)
            }
        }
    }
}

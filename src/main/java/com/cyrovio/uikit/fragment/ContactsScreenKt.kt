/*
 * Builds two Compose screens: a contact list with an alphabet index bar, and a personal center
 * showing the user's profile and menu entries. ContactsRoute reads friends from the channel
 * manager, keeps them in state and rereads them on every resume. It then passes plain lists and
 * callbacks to ContactsList, which sorts friends into lettered sections and draws them through
 * FriendRow, SettingsRow and SectionDivider. PersonalCenterRoute reads the stored user info,
 * rereads it on resume and rebuilds PersonalCenterContent under a changing key so the avatar view
 * is created again. The route functions own all state and navigation, while the content functions
 * only draw what they are given and report clicks.
 */
package com.cyrovio.uikit.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.L8ScaffoldFrame
import com.cyrovio.base.ui.components.l8.drawInsetScaffold
import com.cyrovio.base.ui.components.l8.drawText
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import dimens.AvatarSize
import dimens.DividerThickness
import dimens.FontSize
import dimens.IconSize
import dimens.Radius
import dimens.Spacing
import java.util.Locale
import kotlinx.coroutines.launch
import menu.AppIconDrawable
import app.channel.MenuItem2
import app.chat.util.PinyinHelper
import app.sort.ConstantsHolder
import app.theme.AppTheme

/**
 * Holds the friends state and the pending-request flag. Header entries are computed once per
 * composition lifetime from the "mail_list" key, with nulls dropped.
 */
@Composable
fun ContactsRoute() {
    val context = LocalContext.current
    val headerItems = remember { ConstantsHolder.lock.invokeAll(context, "mail_list").filterNotNull() }
    val friends = remember {
        // Seeds the list synchronously so the first frame already shows stored friends. A null
        // result becomes an empty list.
        mutableStateOf<List<WKChannel>>(
            WKIM.getInstance().channelManager
                .getWithFollowAndStatus(1, 1, 1)
                ?: emptyList()
        )
    }

    // Runs once when the composition is entered. It repeats the same query, then hands the state
    // holder itself, not its value, to loadFriendsRoute.
    LaunchedEffect(Unit) {
        friends.value = WKIM.getInstance().channelManager
            .getWithFollowAndStatus(1, 1, 1) ?: emptyList()
        loadFriendsRoute(friends)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val refreshFriendsToken = remember { mutableIntStateOf(0) }
    // Keyed on the lifecycle owner, so a new owner gets a new observer. onDispose removes the old
    // one, leaving no observer on a lifecycle this composition no longer uses.
    DisposableEffect(lifecycleOwner) {
        // A lifecycle delivers ON_RESUME to an observer added while it is already resumed.
        // Registration alone therefore triggers one reread and bumps the token from 0 to 1.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                friends.value = WKIM.getInstance().channelManager
                    .getWithFollowAndStatus(1, 1, 1) ?: emptyList()
                // Bumping the token is the only thing that recomputes hasPending below.
                refreshFriendsToken.intValue++
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // A pending friend request is one whose status is still 0.
    val hasPending = remember(refreshFriendsToken.intValue) {
        // Evaluated only when the token changes: at first composition and after each resume, not
        // on every recomposition.
        com.xiaomi.push.a0_2.y().any { it.status == 0 }
    }

    // Header clicks cast each item to AppIconDrawable, so every header entry must be one or the
    // cast throws. onChannelClick is always given a lambda here, so the title action is always
    // active.
    ContactsList(
        headerItems = headerItems,
        friends = friends.value,
        hasPending = hasPending,
        onHeaderClick = { item -> (item as AppIconDrawable).onClick?.invoke() },
        onFriendClick = { channel -> openPrivateChat(context, channel) },
        onChannelClick = { openAddFriend(context) }
    )
}

/**
 * Turns friends into one flat item list for a single LazyColumn: an optional header, a letter
 * before each new section, the friend rows and a footer with the count. It also maps each letter
 * to its list index so the side bar can scroll to it.
 */
@Composable
fun ContactsList(
    headerItems: List<Any>,
    friends: List<WKChannel>,
    hasPending: Boolean,
    onHeaderClick: (Any) -> Unit,
    onFriendClick: (WKChannel) -> Unit,
    onChannelClick: (() -> Unit)?
) {
    val colors = AppTheme.colors
    val items = remember(headerItems, friends) {
        // The display name prefers the remark over the name, the same choice FriendRow makes, so
        // rows sort by the text the user sees.
        val sorted = friends
            .map { channel ->
                val displayName = if (!TextUtils.isEmpty(channel.channelRemark)) {
                    channel.channelRemark
                } else {
                    channel.channelName ?: ""
                }
                // An empty name, or one starting with a digit, goes straight to "#". Otherwise an
                // empty pinyin result also falls back to "#".
                val pinyin = if (displayName.isNotEmpty() && !Character.isDigit(displayName.substring(0, 1)[0])) {
                    PinyinHelper.getInstance().toPinyin(displayName).ifEmpty { "#" }
                } else {
                    "#"
                }
                // Locale.ROOT keeps the A-Z test below independent of the device locale. For
                // example, a pinyin of "zhang" becomes "ZHANG" and section "Z".
                val sortKey = pinyin.uppercase(Locale.ROOT)
                // Section letter: first letter A-Z of the sort key, otherwise "#".
                val section = sortKey.firstOrNull()?.let { if (it in 'A'..'Z') it.toString() else "#" } ?: "#"
                // Sorting by the section string first puts "#" (code 35) before "A" (code 65), so
                // non-letter names form the first section. Ties fall to the full sort key, then to
                // the raw channel name, with null names first.
                Triple(section, sortKey, channel)
            }
            .sortedWith(compareBy({ it.first }, { it.second }, { it.third.channelName }))
        // Example with headers and three friends sorted into "#", "A", "A": the result is
        // [HeaderEntry, SectionLetter("#"), friend, SectionLetter("A"), friend, friend,
        // FooterItem(3)]. With no friends it is just the optional header and FooterItem(0).
        buildList<ContactsListItem> {
            // All header rows are drawn inside this single item, so the section indexes below
            // count the header as one position.
            if (headerItems.isNotEmpty()) add(HeaderEntry)
            // The list is already sorted, so each section appears in one contiguous run and gets
            // exactly one letter item.
            var lastSection: String? = null
            sorted.forEach { (section, _, channel) ->
                if (section != lastSection) {
                    add(SectionLetter(section))
                    lastSection = section
                }
                add(FriendChannel(channel))
            }
            // The footer counts the input friends. This equals the number of FriendChannel items,
            // since none are filtered out.
            add(FooterItem(friends.size))
        }
    }
    // For the example above this gives {"#" to 1, "A" to 3}. toMap keeps insertion order, so keys
    // lists the letters in list order.
    val sections = remember(items) {
        items.mapIndexedNotNull { idx, item ->
            if (item is SectionLetter) item.letter to idx else null
        }.toMap()
    }
    val keys = remember(sections) { sections.keys.toList() }
    val listState = rememberLazyListState()
    // A scope tied to this composition, used to launch the suspending scroll from a click handler.
    val scope = rememberCoroutineScope()

    // The title bar's add icon opens the add-friend page.
    L8ScaffoldFrame(
        title = "联系人", onBack = null,
        actions = { IconButton(onClick = { onChannelClick?.invoke() }) { HeaderActionIcon(colors) } },
        backgroundColor = colors.background,
    ) { _ ->
        Row(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the list all the width left over after the index bar.
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState
            ) {
                // Items are addressed by position only, with no stable keys, so a changed list
                // rebinds rows by index.
                items(items.size) { index ->
                    when (val item = items[index]) {
                        is HeaderEntry -> {
                            headerItems.forEach { header ->
                                SettingsRow(
                                    item = header as AppIconDrawable,
                                    showDot = hasPending,
                                    onClick = { onHeaderClick(header) }
                                )
                                // A divider follows every header row, including the last.
                                SectionDivider()
                            }
                        }
                        is SectionLetter -> {
                            Text(
                                text = item.letter,
                                modifier = Modifier.padding(horizontal = Spacing.large, vertical = Spacing.extraSmall),
                                color = colors.outline,
                                fontSize = FontSize.body
                            )
                        }
                        is FriendChannel -> {
                            FriendRow(
                                channel = item.channel,
                                onClick = { onFriendClick(item.channel) }
                            )
                            SectionDivider()
                        }
                        is FooterItem -> {
                            Text(
                                text = "${item.count}位联系人",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = Spacing.large),
                                color = colors.outline
                            )
                        }
                    }
                }
            }
            // The index bar shows only letters that have friends. A tap scrolls to that letter's
            // item, falling back to index 0 if the key is missing.
            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                keys.forEach { key ->
                    Text(
                        text = key,
                        modifier = Modifier
                            .clickable { scope.launch { scrollContactIntoView(listState, sections[key] ?: 0) } }
                            .padding(horizontal = Spacing.extraSmall),
                        color = colors.outline
                    )
                }
            }
        }
    }
}

/**
 * Colors a badge by its kind. SERVICE, VISITOR and ROBOT share the secondary color, and since the
 * when has no else, any new kind fails to compile until it is handled here.
 */
@Composable
internal fun FriendBadgeChip(
    badge: FriendBadge
) {
    val colors = AppTheme.colors
    val color = when (badge.kind) {
        FriendBadgeKind.OFFICIAL -> colors.primary
        FriendBadgeKind.SERVICE -> colors.secondary
        FriendBadgeKind.VISITOR -> colors.secondary
        FriendBadgeKind.ORG -> colors.tertiary
        FriendBadgeKind.ROBOT -> colors.secondary
    }
    drawText(badge.text, color)
}

/**
 * Draws one friend row: an avatar view, the remark or name cut to one line, then badges derived
 * from the channel's category and robot flag.
 */
@Composable
internal fun FriendRow(
    channel: WKChannel,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val colors = AppTheme.colors
    // Badges are rebuilt only when the category or robot flag changes. An unlisted category adds
    // no category badge, so a row shows at most one category badge plus an optional bot badge.
    val badges = remember(channel.category, channel.robot) {
        buildList {
            when (channel.category) {
                "customerService" -> add(FriendBadge(context.getString(R.string.customer_service), FriendBadgeKind.SERVICE))
                "system" -> add(FriendBadge(context.getString(R.string.official), FriendBadgeKind.OFFICIAL))
                "visitor" -> add(FriendBadge(context.getString(R.string.visitor), FriendBadgeKind.VISITOR))
                "department" -> add(FriendBadge(context.getString(R.string.department), FriendBadgeKind.ORG))
                "organization" -> add(FriendBadge(context.getString(R.string.all_staff), FriendBadgeKind.ORG))
            }
            if (channel.robot == 1) add(FriendBadge(context.getString(R.string.bot), FriendBadgeKind.ROBOT))
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.large, vertical = Spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The factory tags the view only when it is first created. update reapplies the tag on
        // recomposition, so a reused view shows the current channel's avatar.
        AndroidView(
            factory = { viewContext -> WKChannelAvatarView(viewContext).apply { setChannelAvatarTag(channel) } },
            update = { view -> view.setChannelAvatarTag(channel) },
            modifier = Modifier.size(AvatarSize.normal)
        )
        Spacer(modifier = Modifier.size(Spacing.medium))
        // A non-empty remark wins, matching the display name ContactsList uses for sorting.
        val channelName = if (TextUtils.isEmpty(channel.channelRemark)) {
            channel.channelName
        } else {
            channel.channelRemark
        }
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // fill = false lets the name shrink and ellipsize only when the badges need room, so
            // the badges sit right after the name rather than at the far end.
            Text(
                text = channelName ?: "",
                modifier = Modifier.weight(1f, fill = false),
                color = colors.onSurface,
                fontSize = FontSize.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            badges.forEach { badge ->
                Spacer(modifier = Modifier.size(Spacing.extraSmall))
                FriendBadgeChip(badge = badge)
            }
        }
    }
}

/**
 * Draws one header entry. An iconRes of 0 leaves the avatar box empty, and showDot overlays a
 * small circle at the box's top end. ContactsList passes the same pending flag to every header
 * row.
 */
@Composable
internal fun SettingsRow(
    item: AppIconDrawable,
    showDot: Boolean,
    onClick: () -> Unit
) {
    val colors = AppTheme.colors

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.large, vertical = Spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(AvatarSize.normal),
            contentAlignment = Alignment.Center
        ) {
            if (item.iconRes != 0) {
                Image(
                    painter = painterResource(item.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(AvatarSize.normal)
                )
            }
            if (showDot) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(Spacing.dot)
                        .clip(CircleShape)
                        .background(colors.primary)
                )
            }
        }
        Spacer(modifier = Modifier.size(Spacing.medium))
        Text(
            text = item.title ?: "",
            modifier = Modifier.weight(1f),
            color = colors.onSurface,
            fontSize = FontSize.body
        )
        Icon(
            imageVector = com.bumptech.glide.e_2.v(),
            contentDescription = null,
            modifier = Modifier.size(IconSize.normal),
            tint = colors.outline
        )
    }
}

@Composable
fun PersonalCenterRoute() {
    val context = LocalContext.current
    // userInfo is read on every recomposition, but it only seeds the states on first composition.
    // Later changes reach the states through the effects below.
    val userInfo = AppConfig.userInfo()
    val uid = AppConfig.uid() ?: ""
    val username = remember { mutableStateOf(userInfo.name ?: "") }
    val shortNo = remember { mutableStateOf(userInfo.short_no ?: "") }

    // Keyed on uid, so a change to a non-empty uid rereads the name and short number. There is
    // nothing to clean up.
    DisposableEffect(uid) {
        if (uid.isNotEmpty()) {
            val current = AppConfig.userInfo()
            username.value = current.name ?: ""
            shortNo.value = current.short_no ?: ""
        }
        onDispose { }
    }

    // Added: the tab stays composed while my info is open, so on each return (resume) the stored
    // name and short number are read again and the avatar is shown anew (its cache key changes
    // with an upload), as the contacts tab rereads its friends.
    val lifecycleOwner = LocalLifecycleOwner.current
    val profileVersion = remember { mutableIntStateOf(0) }
    // Also keyed on uid so the observer captures the current uid. As with the contacts observer,
    // registering while already resumed fires one ON_RESUME at once.
    DisposableEffect(lifecycleOwner, uid) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && uid.isNotEmpty()) {
                val current = AppConfig.userInfo()
                username.value = current.name ?: ""
                shortNo.value = current.short_no ?: ""
                profileVersion.intValue++
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The identity line is the formatted app-name label, then ": " and the short number. An empty
    // short number yields "", which hides the line in PersonalCenterContent.
    val identity = if (!TextUtils.isEmpty(shortNo.value)) {
        val format = context.getString(R.string.identity)
        String.format(format, context.getString(R.string.app_name)) + ": " + shortNo.value
    } else {
        ""
    }

    // Computed once, so a change to the invite setting is only seen when this composition is
    // created again.
    val items = remember {
        @Suppress("UNCHECKED_CAST")
        val entries = ConstantsHolder.lock.invokeAll(null, "personal_center").filterIsInstance<MenuItem2>()
        // The invite code entry is hidden while invitation on registration is off.
        val hideInviteCode = AppConfig.settings().register_invite_on == 0
        entries.filter { !(hideInviteCode && "invite_code" == it.key) }
    }

    // Changing profileVersion discards and recreates the content subtree, so the AndroidView
    // factory runs again and builds a fresh avatar view. Without the key, the factory would run
    // only once.
    androidx.compose.runtime.key(profileVersion.intValue) { PersonalCenterContent(
        info = ProfileInfo(username.value, identity, uid),
        items = items,
        avatarFactory = { viewContext -> WKChannelAvatarView(viewContext).apply { setUid(uid) } },
        onProfileClick = { navigateUserDetail(context) },
        onQrClick = { showQRCode(context) },
        onShortNoClick = { copyText(context, shortNo.value) },
        onItemClick = { item -> item.onClick?.invoke() }
    ) }
}

/**
 * Draws the profile header and the menu rows from the data it is given. A null info shows an empty
 * name and no identity line.
 */
@Composable
fun PersonalCenterContent(
    info: ProfileInfo?,
    items: List<MenuItem2>,
    avatarFactory: (Context) -> View,
    onProfileClick: () -> Unit,
    onQrClick: () -> Unit,
    onShortNoClick: () -> Unit,
    onItemClick: (MenuItem2) -> Unit
) {
    val colors = AppTheme.colors

    drawInsetScaffold(
        backgroundColor = colors.surfaceVariant,
    ) { _, _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onProfileClick)
                    .padding(horizontal = Spacing.large, vertical = Spacing.large),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // There is no update block, so the view keeps whatever avatarFactory set when it
                // was created. This is why the caller rebuilds this subtree.
                AndroidView(
                    factory = avatarFactory,
                    modifier = Modifier.size(AvatarSize.normal)
                )
                Spacer(modifier = Modifier.size(Spacing.medium))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = info?.name.orEmpty(),
                        color = colors.onSurface,
                        fontSize = FontSize.body
                    )
                    if (!info?.identity.isNullOrEmpty()) {
                        // Tapping the identity text calls onShortNoClick. As a nested clickable it
                        // takes the tap instead of the row's profile click, and the QR icon below
                        // does the same.
                        Text(
                            text = info?.identity.orEmpty(),
                            modifier = Modifier.clickable(onClick = onShortNoClick),
                            color = colors.outline
                        )
                    }
                }
                Icon(
                    imageVector = com.bumptech.glide.e_2.v(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(IconSize.normal)
                        .clickable(onClick = onQrClick),
                    tint = colors.outline
                )
            }
            items.forEach { item ->
                MenuRow(item = item, onClick = { onItemClick(item) })
            }
        }
    }
}

/**
 * The start padding equals the row padding plus the avatar plus the spacer, so the line begins
 * under the name text of FriendRow and SettingsRow.
 */
@Composable
fun SectionDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(start = Spacing.large + AvatarSize.normal + Spacing.medium),
        thickness = DividerThickness.thin,
        color = AppTheme.colors.outlineVariant
    )
}

/**
 * Places the icon in a rounded, tinted box. An iconRes of 0 leaves the box empty but keeps its
 * size, so titles stay aligned.
 */
@Composable
internal fun MenuRow(item: MenuItem2, onClick: () -> Unit) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.large, vertical = Spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(IconSize.box)
                .clip(RoundedCornerShape(Radius.medium))
                .background(colors.secondaryContainer),
            contentAlignment = Alignment.Center
        ) {
            if (item.iconRes != 0) {
                Icon(
                    painter = painterResource(item.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(IconSize.normal),
                    tint = colors.secondary
                )
            }
        }
        Spacer(modifier = Modifier.width(Spacing.medium))
        Text(
            text = item.title ?: "",
            modifier = Modifier
                .weight(1f)
                .padding(end = Spacing.small),
            color = colors.onSurface,
            fontSize = FontSize.body
        )
        Icon(
            imageVector = com.bumptech.glide.e_2.v(),
            contentDescription = null,
            modifier = Modifier.size(IconSize.normal),
            tint = colors.outline
        )
    }
}

/*
 * Compose UI for the contact picker and the new-friends list, with avatars drawn as native views
 * through AndroidView factories. ContactPickerScreen turns the caller's items and a local search
 * keyword into a filtered list and a first-letter index. It hands these, the selection list and
 * its callbacks to ContactListContent inside a PageScaffold. ContactRow and NewFriendRow each draw
 * one row, and NewFriendsScreen hosts the request list with an add action in the top bar.
 */
package com.cyrovio.uikit.contacts

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.cyrovio.advanced.ui.ChannelViewFactory
import com.cyrovio.advanced.ui.ConfirmAction
import com.cyrovio.base.entity.NewFriendEntity
import com.cyrovio.base.ui.components.l8.PageScaffold
import com.cyrovio.base.ui.components.l8.SectionLambda
import com.cyrovio.imsdk.entity.WKChannel
import dimens.AvatarSizes
import dimens.Borders
import dimens.CornerRadius
import dimens.Spacing
import dimens.TextSizes
import icons.AppIcons
import theme.appColors

/** 频道头像，由原生 View 渲染 */
@Composable
fun FriendAdapter(channel: WKChannel, size: Int) {
    // The factory is remembered per channel, so it is rebuilt only when the channel changes. size
    // is used both for the factory and as the dp size of the view.
    val factory = remember(channel) { ChannelViewFactory(size, channel, 3) }
    AndroidView(factory = factory, modifier = Modifier.size(size.dp))
}

/**
 * Selection lives in the caller's selectedUids list, which this function reads for canConfirm and
 * passes on to ContactListContent. The search keyword and the scroll state are local to the
 * screen.
 */
@Composable
fun ContactPickerScreen(
    title: String,
    items: List<ContactItem>,
    mode: Int,
    singleSelect: Boolean,
    autoPick: Boolean,
    maxSelect: Int,
    submitting: Boolean,
    selectedUids: SnapshotStateList<String>,
    onBack: () -> Unit,
    onSinglePick: (ContactItem) -> Unit,
    onConfirm: () -> Unit,
    checkBlacklist: (ContactItem) -> Boolean
) {
    val colors = appColors()
    val keyword = remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    val hideConfirm = singleSelect && autoPick
    // 按名称或拼音过滤，关键字为空时显示全部
    val filtered = remember(items, keyword.value) {
        // A keyword of only spaces counts as blank, so every item stays visible. Matching ignores
        // case on both fields.
        if (keyword.value.isBlank()) {
            items
        } else {
            items.filter {
                it.name.contains(keyword.value, ignoreCase = true) ||
                    it.pinyin.contains(keyword.value, ignoreCase = true)
            }
        }
    }
    // 每个首字母第一次出现的位置
    val letterIndex = remember(filtered) {
        val map = LinkedHashMap<String, Int>()
        filtered.forEachIndexed { index, item ->
            if (!map.containsKey(item.firstLetter)) {
                map[item.firstLetter] = index
            }
        }
        map
    }
    // Confirm is enabled with at least one selected uid, or with none when mode is 2, and never
    // while submitting. For example, mode 1 with an empty selection gives false.
    val canConfirm = (!selectedUids.isEmpty() || mode == 2) && !submitting
    // A null actions slot leaves the scaffold without a confirm button when hideConfirm is true.
    val actions: (@Composable () -> Unit)? = if (hideConfirm) {
        null
    } else {
        { ConfirmAction(selectedUids, canConfirm, colors, onConfirm).invoke(currentComposer, 0) }
    }
    PageScaffold(title, onBack, actions = actions, background = colors.background) { padding ->
        Column(Modifier.padding(padding)) {
            ContactListContent(
                hideConfirm, selectedUids, items, colors, keyword, listState, filtered,
                ContactIdCallback(items, onSinglePick), ContactIdCallback(items, checkBlacklist), maxSelect, letterIndex, submitting
            ).invoke(currentComposer, 0)
        }
    }
}

/**
 * The row click is disabled when canCheck is false. hideCheckbox drops the circle and its gap, so
 * the avatar starts the row.
 */
@Composable
fun ContactRow(item: ContactItem, checked: Boolean, hideCheckbox: Boolean, onClick: () -> Unit) {
    val colors = appColors()
    val enabled = item.canCheck
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = Spacing.pageHorizontal, vertical = Spacing.itemVertical),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!hideCheckbox) {
            val borderColor = if (!enabled) {
                colors.disabled
            } else {
                if (checked) colors.primary else colors.textSecondary
            }
            // A checked but disabled item is drawn unfilled with the disabled border, so the check
            // mark shows only when the item is both checked and enabled.
            val filled = checked && enabled
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(if (filled) colors.primary else Color.Transparent)
                    .then(if (filled) Modifier else Modifier.border(Borders.thin, borderColor, CircleShape)),
                contentAlignment = Alignment.Center
            ) {
                if (filled) {
                    Icon(AppIcons.check(), null, Modifier.size(14.dp), tint = Color.White)
                }
            }
            Spacer(Modifier.width(Spacing.itemGap))
        }
        FriendAdapter(item.channel, 48)
        Spacer(Modifier.width(Spacing.itemGap))
        // The name fills the remaining width and is cut to one line with an ellipsis. Disabled
        // items use the secondary text color.
        Text(
            item.name,
            modifier = Modifier.weight(1f),
            color = if (enabled) colors.textPrimary else colors.textSecondary,
            fontSize = TextSizes.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Renders one friend request: avatar, apply_name (empty when null), remark or dfCode, and a
 * trailing action. onItemClick covers the whole row, while onStatusClick covers only the button.
 */
@Composable
fun NewFriendRow(entity: NewFriendEntity, dfCode: String, onItemClick: () -> Unit, onStatusClick: () -> Unit) {
    val colors = appColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onItemClick)
            .padding(horizontal = Spacing.pageHorizontal, vertical = Spacing.itemVertical),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on entity, so a new entity instance rebuilds the avatar view factory.
        val factory = remember(entity) { EntityViewFactory(entity, 2) }
        AndroidView(factory = factory, modifier = Modifier.size(AvatarSizes.medium))
        Spacer(Modifier.size(Spacing.itemGap))
        Column(Modifier.weight(1f)) {
            Text(
                entity.apply_name ?: "",
                color = colors.textPrimary,
                fontSize = TextSizes.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.height(Spacing.tiny))
            // 没有备注时显示传入的默认文字
            val remark: String = if (!TextUtils.isEmpty(entity.remark)) entity.remark else dfCode
            Text(
                remark,
                color = colors.textSecondary,
                fontSize = TextSizes.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(Modifier.size(Spacing.itemVertical))
        // Status 0 shows the agree button. Any other status, such as the 1 set by
        // AddFriendCallback after a successful reply, shows the added label.
        if (entity.status == 0) {
            Button(
                onClick = onStatusClick,
                shape = RoundedCornerShape(CornerRadius.button),
                colors = ButtonDefaults.buttonColors(containerColor = colors.primary, contentColor = colors.onPrimary)
            ) {
                SectionLambda(7).invoke(this, currentComposer, 0)
            }
        } else {
            Text("已添加", color = colors.textSecondary, fontSize = TextSizes.label)
        }
    }
}

/**
 * The list and every action come from the caller. The top bar's action calls onAdd, and the items,
 * context and callbacks go to NewFriendsListBody along with the scaffold padding.
 */
@Composable
fun NewFriendsScreen(
    items: List<NewFriendEntity>,
    onAgree: (NewFriendEntity) -> Unit,
    onItemClick: (NewFriendEntity) -> Unit,
    onAdd: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val colors = appColors()
    PageScaffold(
        "新朋友",
        onBack,
        actions = { AddFriendAction(onAdd, colors, 1).invoke(currentComposer, 0) },
        background = colors.background
    ) { padding ->
        NewFriendsListBody(items, context, onItemClick, onAgree, colors).invoke(padding, currentComposer, 0)
    }
}

/*
 * Defines the row model for selectable contacts and the Compose screen that lists them with
 * selection marks, a confirm button and a letter side index. The screen reads contacts and the
 * shared selectedUids list from its caller, changes selectedUids itself when a row is tapped, and
 * leaves confirming, finishing and back navigation to callbacks. A derived sorted list feeds both
 * the LazyColumn and an index of each letter's first row, and the side bar uses that index to
 * scroll the list.
 */
package com.cyrovio.uikit.contacts

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.l
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyrovio.imsdk.entity.WKChannel
import kotlinx.coroutines.launch

/**
 * As built by ChooseContactsActivity, firstLetter is an A–Z letter or "#", pinyin is the
 * upper-cased sort key, and name is the remark or channel name shown in the row; canCheck false
 * locks the row, and preChecked seeds the initial selection.
 */
data class ContactItem(
    val channel: WKChannel,
    val name: String,
    val firstLetter: String,
    val pinyin: String,
    val canCheck: Boolean = true,
    val preChecked: Boolean = false,
)

/**
 * Recomposes when contacts, selectedUids or submitting change, since the activity passes its
 * snapshot state lists and reads submitting from a state property.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ChooseContactsScreen(
    title: String,
    contacts: List<ContactItem>,
    selectedUids: MutableList<String>,
    type: Int,
    submitting: Boolean,
    includeUids: Boolean,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    onFinish: () -> Unit,
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Sort: A-Z first, then # last
    val sortedContacts = remember(contacts.toList()) {
        // Keyed on a copy of contacts, so this recomputes whenever the list's content changes. The
        // partition is stable: letter rows and "#" rows each keep their incoming order, and every
        // "#" row moves to the end. The activity's list is already sorted that way, so its order
        // comes through unchanged.
        val num = mutableListOf<ContactItem>()
        val cha = mutableListOf<ContactItem>()
        for (item in contacts) {
            if (item.firstLetter == "#") cha.add(item) else num.add(item)
        }
        num.addAll(cha)
        num
    }

    // Build index map: first-letter -> first position (letters only)
    val indexMap = remember(sortedContacts) {
        val sorted = sortedContacts
        val result = mutableListOf<Pair<String, Int>>()
        for (i in sorted.indices) {
            val letter = sorted[i].firstLetter
            if (letter.isNotEmpty() && letter[0] in 'A'..'Z') {
                // Rows of one letter are contiguous after sorting, so comparing with the last
                // recorded letter records each letter once, at its first row; e.g. firstLetters A,
                // A, B, # give [(A,0),(B,2)], and "#" never gets an entry.
                if (result.isEmpty() || result.last().first != letter) {
                    result.add(letter to i)
                }
            }
        }
        result
    }

    /**
     * Width in dp kept clear as end padding on the list so rows don't sit under the side bar; it
     * starts at 64 and then follows the widths SideIndexBar reports through onWidthChanged.
     */
    var sideIndexBarWidth by remember { mutableStateOf(64) }

    // Map first-letter to list index for scroll-to-section
    fun scrollToLetter(letter: String) {
        // Letters without an entry, including "#", return without scrolling; otherwise the call on
        // listState is launched in coroutineScope, which is cancelled when the screen leaves
        // composition.
        val pos = indexMap.firstOrNull { it.first == letter }?.second ?: return
        coroutineScope.launch {
            listState.l(pos, 0)
        }
    }

    Scaffold(
        containerColor = WktThemeColors.WindowBg,
        topBar = {
            TopAppBar(
                title = { Text(title, fontSize = 18.sp, fontWeight = FontWeight.Medium, color = Color.White) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, "Back", tint = Color.White)
                    }
                },
                actions = {
                    TextButton(onClick = onFinish) {
                        // Calls onFinish directly, with no selection check and without going
                        // through onConfirm.
                        Text("完成", color = Color.White, fontSize = 15.sp)
                    }
                    val selectedCount = selectedUids.size
                    val confirmLabel = if (type != 0) "确定($selectedCount)" else "下一步($selectedCount)"
                    TextButton(
                        onClick = onConfirm,
                        enabled = !submitting && selectedCount > 0,
                    ) {
                        Text(
                            confirmLabel,
                            color = if (!submitting && selectedCount > 0) Color.White else Color.White.copy(alpha = 0.5f),
                            fontSize = 15.sp,
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = WktThemeColors.CalcHeaderBg,
                ),
            )
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = sideIndexBarWidth.dp),
            ) {
                // Rows are keyed by channel ID, so IDs must be unique in the list, because
                // LazyColumn rejects duplicate keys.
                items(
                    count = sortedContacts.size,
                    key = { sortedContacts[it].channel.channelID },
                ) { index ->
                    val item = sortedContacts[index]
                    val pinyinInitial = item.firstLetter.takeIf { it.length == 1 && it[0] in 'A'..'Z' }
                    val isSelected = selectedUids.contains(item.channel.channelID)
                    // Purely visual: it only greys the name, while clicks are governed by canCheck
                    // alone.
                    val isDisabled = !item.canCheck && includeUids

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = item.canCheck) {
                                // Rows with canCheck false get no click handling. A tap on any
                                // other row toggles its ID in the shared selectedUids list, which
                                // the top bar counts and onConfirm reads.
                                if (item.canCheck) {
                                    Snapshot.run {
                                        if (selectedUids.contains(item.channel.channelID)) {
                                            selectedUids.remove(item.channel.channelID)
                                        } else {
                                            selectedUids.add(item.channel.channelID)
                                        }
                                    }
                                }
                            }
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Avatar
                        WKUserAvatar(
                            uid = item.channel.channelID,
                            name = item.name,
                            modifier = Modifier
                                .size(40.dp)
                                .clip(RoundedCornerShape(WktThemeDimens.AvatarCornerRadius.dp)),
                        )
                        Spacer(modifier = Modifier.width(12.dp))

                        // Name
                        Text(
                            item.name,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            color = if (isDisabled) WktThemeColors.TextSecondary else WktThemeColors.TextPrimary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.weight(1f),
                        )

                        // Pinyin initial when first letter changes
                        val showPinyin = pinyinInitial != null &&
                            (index == 0 || sortedContacts[index - 1].firstLetter != item.firstLetter)
                        // The letter is shown only on the first row of its section, the same rows
                        // indexMap points at; "#" rows show none because pinyinInitial is null for
                        // them.
                        if (showPinyin) {
                            Text(
                                pinyinInitial,
                                fontSize = 13.sp,
                                color = WktThemeColors.TextSecondary,
                            )
                        }

                        // Check icon
                        if (item.canCheck) {
                            // Locked rows draw no icon at all; selected rows use BtnPrimary and
                            // unselected rows use TextTertiary.
                            val checkColor = if (isSelected)
                                WktThemeColors.BtnPrimary
                            else if (isDisabled)
                                WktThemeColors.CheckPressed
                            else
                                WktThemeColors.TextTertiary
                            Icon(
                                if (isSelected) Icons.Default.CheckCircle else Icons.Default.RadioButtonUnchecked,
                                null,
                                tint = checkColor,
                                modifier = Modifier.size(20.dp),
                            )
                        }
                    }
                    HorizontalDivider(color = WktThemeColors.Divider, thickness = WktThemeDimens.DividerThick.dp)
                }
            }

            // Side index bar
            SideIndexBar(
                titles = SIDEBAR_TITLES,
                indexMap = indexMap,
                titleHeight = 12.dp,
                onLetterClick = { letter -> scrollToLetter(letter) },
                onWidthChanged = { width -> sideIndexBarWidth = width },
                onOverlayChanged = { },
                defaultIndexBarWidth = sideIndexBarWidth,
                modifier = Modifier.fillMaxHeight(),
            )
        }
    }
}

/*
 * Renders the wallet's Compose screens: a home page with a balance card and overview/history tabs,
 * paged recharge, withdraw and trade record lists, the payment password set and change flows,
 * contact, service and option pickers, and a withdraw application form with fee math and a confirm
 * sheet. Data comes in as plain parameters (lists and loading flags), and user actions leave
 * through callback lambdas. Screens keep only local UI state in remember. Each paged list uses the
 * same pattern: a snapshotFlow over the last visible row index calls onLoadMore at the list's end,
 * restarting whenever the record count changes. The withdraw screen derives its fee and net amount
 * from state maps handed to loadWithdrawApplyData, and submits through finishWithdrawSubmission.
 */
package com.cyrovio.wallet.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.Gravity
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.SwapHoriz
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.AppHolder
import com.cyrovio.base.ui.components.l8.L8Page
import com.cyrovio.base.ui.components.l8.L8Scaffold
import com.cyrovio.droid.R
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.wallet.entity.CurrencyItem
import com.cyrovio.wallet.entity.RechargeRecord
import com.cyrovio.wallet.entity.ServiceInfo
import com.cyrovio.wallet.entity.TradeProviderCurrency
import com.cyrovio.wallet.entity.TradeRecord
import com.cyrovio.wallet.entity.WalletInfo
import com.cyrovio.wallet.entity.WithdrawRecord
import dimens.AvatarSizes
import dimens.Corners
import dimens.FontSizes
import dimens.IconSizes
import dimens.Spacing
import dimens.Strokes
import icons.WalletIcons
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.appColors

/**
 * Takes its Context from AppHolder rather than a parameter, so it can be called from plain lambdas
 * outside composition. It shows a short toast anchored to the top with a 400 px vertical offset.
 */
fun showToast(message: String) {
    val ctx = AppHolder.instance.getContext()
    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.TOP, 0, 400)
    }.show()
}

/**
 * Has the same body as showToast: same context source, duration, gravity and offset. Changing one
 * does not change the other, so the flows that use each stay in step only if both are edited.
 */
fun showTopToast(message: String) {
    val ctx = AppHolder.instance.getContext()
    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.TOP, 0, 400)
    }.show()
}

/**
 * Stateless paged list: the records and isLoading come from the caller, and reaching the end only
 * signals onLoadMore. The caller must ignore or dedupe repeat calls, because the effect can fire
 * again for the same page.
 */
@Composable
fun WithdrawRecordScreen(
    records: List<WithdrawRecord>,
    isLoading: Boolean,
    onBack: () -> Unit,
    onLoadMore: () -> Unit
) {
    val colors = appColors()
    // The same state object goes to the effect and to the list content, so the effect watches the
    // scroll position of the list that is actually drawn.
    val listState = rememberLazyListState()
    // Ask for the next page once the last item becomes visible
    LaunchedEffect(listState, records.size) {
        // Emits the index of the last visible row, or -1 before anything is laid out. For example,
        // with 20 records a last index of 19 meets 19 >= 19 and requests the next page. An empty
        // list never triggers. Keying on records.size restarts the effect when a page arrives. If
        // a load adds nothing, the size stays the same, so onLoadMore fires again only after the
        // last visible index changes.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
            .collect { lastVisible ->
                if (records.isNotEmpty() && lastVisible >= records.size - 1) onLoadMore()
            }
    }
    // The scaffold's inner padding goes on the Box, so the list starts below the title bar instead
    // of under it.
    L8Scaffold(title = "提现记录", onBack = onBack, bgColor = colors.surface) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Each row is drawn by WithdrawRecordItem, and the lambda's second argument is
            // ignored.
            WithdrawRecordListContent(records, colors, listState, isLoading) { record, _ -> WithdrawRecordItem(record) }
        }
    }
}

/**
 * Maps the server's state string to a colour and a label. Any state not listed shows its raw
 * string in the secondary text colour.
 */
@Composable
fun WithdrawRecordItem(record: WithdrawRecord) {
    val colors = appColors()
    // Only refund/reject and paid/approved get a colour. "Pending" has a label below but keeps the
    // default secondary colour.
    val stateColor = when (record.state) {
        "Refunded" -> colors.negative
        "Rejected" -> colors.negative
        "Paid" -> colors.positive
        "Approved" -> colors.positive
        else -> colors.textSecondary
    }
    val stateText = when (record.state) {
        "Refunded" -> "已退款"
        "Rejected" -> "已拒绝"
        "Paid" -> "已支付"
        "Pending" -> "待审核"
        "Approved" -> "已通过"
        else -> record.state
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.regular, vertical = Spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 makes the left column take all the leftover width, so the amount column on the
        // right keeps its natural size and long descriptions ellipsize instead of pushing it off
        // screen.
        Column(modifier = Modifier.weight(1F)) {
            // A null or empty description falls back to the fixed default label.
            Text(
                text = record.description.orEmpty().ifEmpty { "提现" },
                color = colors.textPrimary,
                fontSize = FontSizes.body,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(Modifier.height(Spacing.tiny))
            // Keeps the first 16 characters of an ISO-style timestamp, i.e. up to minutes in the
            // form yyyy-MM-ddTHH:mm, and swaps the T for a space. Shorter strings are kept whole.
            Text(
                text = record.creationTime.take(16).replace("T", " "),
                color = colors.textTertiary,
                fontSize = FontSizes.caption
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            // With no currency the symbol is empty, so the amount text starts with a lone space.
            val symbol = record.currency?.symbol ?: ""
            // Two decimals in the device's default locale, e.g. 3.456 becomes "3.46". The decimal
            // separator follows the locale.
            Text(
                text = "$symbol ${String.format("%.2f", record.amount)}",
                color = colors.textPrimary,
                fontSize = FontSizes.body,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(Spacing.tiny))
            Text(text = stateText, color = stateColor, fontSize = FontSizes.caption)
        }
    }
}

/**
 * Both the icon and the label use one tint: primary when selected, inactive otherwise. The icon's
 * contentDescription reuses the label text.
 */
@Composable
fun WalletTabItem(
    text: String,
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit
) {
    val colors = appColors()
    val tint = if (selected) colors.primary else colors.inactive
    // Modifier order matters here. Clipping before clickable keeps the ripple inside the rounded
    // corners, and padding after clickable makes the padded area part of the touch target.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(Corners.small))
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.xLarge, vertical = Spacing.xSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = icon,
            contentDescription = text,
            modifier = Modifier.size(IconSizes.small),
            tint = tint
        )
        Text(
            text = text,
            color = tint,
            fontSize = FontSizes.caption
        )
    }
}

/**
 * Three-step flow in one text field, using step values 0, 1 and 2. Each step advances as soon as
 * six digits are present and clears the field for the next entry. A matching confirmation calls
 * onBack. A mismatch returns to step 1, so the new password is typed again without repeating step
 * 0.
 */
@Composable
fun ChangePaymentPasswordScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = appColors()
    var step by remember { mutableIntStateOf(0) }
    var input by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var errorCount by remember { mutableIntStateOf(0) }
    // Recomputed on every recomposition from step. Any value other than 0 or 1 gets the
    // confirmation texts.
    val (title, hint) = when (step) {
        0 -> "验证原支付密码" to "请输入原支付密码"
        1 -> "设置新支付密码" to "请输入 6 位新支付密码"
        else -> "确认新支付密码" to "请再次输入以确认"
    }
    L8Scaffold(title = "修改支付密码", onBack = onBack, bgColor = colors.surface) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(Spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title, color = colors.textPrimary, fontSize = FontSizes.headline, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(Spacing.small))
            Text(hint, color = colors.textSecondary, fontSize = FontSizes.body)
            Spacer(Modifier.height(Spacing.large))
            OutlinedTextField(
                value = input,
                onValueChange = { value ->
                    if (value.length <= 6 && value.all { it.isDigit() }) {
                        // This assignment runs first so the six-digit branch below can overwrite
                        // it with "". The later clear wins, leaving the field empty for the next
                        // step.
                        input = value
                        if (value.length == 6) {
                            when (step) {
                                0 -> {
                                    step = 1
                                    input = ""
                                }
                                1 -> {
                                    // The new password is saved before step changes, so step 2 has
                                    // something to compare against.
                                    newPassword = value
                                    step = 2
                                    input = ""
                                }
                                else -> if (value == newPassword) {
                                    onBack()
                                } else {
                                    errorCount++
                                    showToast("两次输入的密码不一致")
                                    newPassword = ""
                                    step = 1
                                    input = ""
                                }
                            }
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
            )
        }
    }
}

/**
 * A tappable contact row with an Android avatar view and a single-line name.
 */
@Composable
fun ChannelItem(channel: WKChannel, onClick: () -> Unit) {
    val colors = appColors()
    // The name prefers a non-blank remark, then the channel name, then "". A remark of spaces is
    // skipped in favour of the name.
    val title = channel.channelRemark?.takeIf { it.isNotBlank() } ?: channel.channelName ?: ""
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .background(colors.surface)
                .clickable(onClick = onClick)
                .padding(horizontal = Spacing.regular, vertical = Spacing.snug),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // factory creates the view once for this slot. update runs again whenever channel changes,
        // so a reused row shows the new channel's avatar.
        AndroidView(
            factory = { context -> com.cyrovio.base.ui.components.AvatarView(context) },
            modifier = Modifier.size(AvatarSizes.small),
            update = { view -> view.showAvatar(channel) }
        )
        Spacer(Modifier.size(Spacing.medium))
        // When both the remark and the name are missing or blank, the raw channelID is shown
        // instead.
        val displayName = title.ifEmpty { channel.channelID }
        Text(
            text = displayName,
            modifier = Modifier.weight(1F),
            color = colors.textPrimary,
            fontSize = FontSizes.body,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Two-step set-and-confirm flow. Six digits at step 0 are kept as the first entry. A matching
 * second entry opens PaymentPasswordSuccessActivity and then calls onBack, while a mismatch starts
 * over from step 0.
 */
@Composable
fun PaymentPasswordScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = appColors()
    var input by remember { mutableStateOf("") }
    var step by remember { mutableIntStateOf(0) }
    var errorCount by remember { mutableIntStateOf(0) }
    val title = if (step == 0) "设置支付密码" else "确认支付密码"
    L8Scaffold(title = "支付密码", onBack = onBack, bgColor = colors.surface) { padding ->
        var firstPassword by remember { mutableStateOf("") }
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(Spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title, color = colors.textPrimary, fontSize = FontSizes.headline, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(Spacing.large))
            OutlinedTextField(
                value = input,
                onValueChange = { value ->
                    if (value.length <= 6 && value.all { it.isDigit() }) {
                        input = value
                        if (value.length == 6) {
                            if (step == 0) {
                                firstPassword = value
                                step = 1
                                input = ""
                            } else if (value == firstPassword) {
                                // The success activity is started before onBack, so it is already
                                // launching as this screen closes.
                                context.startActivity(Intent(context, PaymentPasswordSuccessActivity::class.java))
                                onBack()
                            } else {
                                // Unlike the change flow, a mismatch here clears the first entry
                                // too, so both passwords must be typed again.
                                errorCount++
                                showTopToast("两次输入的密码不一致")
                                firstPassword = ""
                                step = 0
                                input = ""
                            }
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
            )
        }
    }
}

/**
 * A caller-supplied modifier, such as a weight, is applied before the clip, so the caller decides
 * the size and the rounded clip and ripple fit inside it.
 */
@Composable
fun WalletActionButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val colors = appColors()
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Corners.medium))
            .clickable(onClick = onClick)
            .padding(vertical = Spacing.xSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 18% onPrimary circle is meant to sit on the primary-coloured balance card. On other
        // backgrounds it would look different.
        Box(
            modifier = Modifier
                .size(AvatarSizes.medium)
                .clip(CircleShape)
                .background(colors.onPrimary.copy(alpha = 0.18f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = icon,
                contentDescription = text,
                modifier = Modifier.size(IconSizes.medium),
                tint = colors.onPrimary
            )
        }
        Spacer(Modifier.height(Spacing.small))
        Text(
            text = text,
            color = colors.onPrimary.copy(alpha = 0.95f),
            fontSize = FontSizes.label
        )
    }
}

/**
 * A label/value line: the weighted spacer pushes the value to the right edge. The value stays on
 * one ellipsized line, and a null valueColor falls back to textPrimary.
 */
@Composable
fun InfoRow(
    label: String,
    value: String,
    valueColor: Color? = null,
    bold: Boolean = false
) {
    val colors = appColors()
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.compact),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, color = colors.textSecondary, fontSize = FontSizes.label)
        Spacer(Modifier.weight(1f))
        Text(
            text = value,
            color = valueColor ?: colors.textPrimary,
            fontSize = FontSizes.label,
            fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Shows a success image and texts, and closes either after two seconds or on a tap anywhere on
 * screen.
 */
@Composable
fun PaymentPasswordSuccessScreen(onDone: () -> Unit) {
    val colors = appColors()
    val context = LocalContext.current
    // remember has no keys, so the asset is decoded once per entry into composition, not on every
    // recomposition. A missing asset, a read error or an undecodable stream gives null, and the
    // Image is then simply left out.
    val successImageBitmap = remember {
        try {
            context.assets.open("passwordSuccess.png").use { input ->
                BitmapFactory.decodeStream(input)?.asImageBitmap()
            }
        } catch (e: Throwable) {
            null
        }
    }
    // Keyed on Unit, so the two-second timer starts once and recompositions do not restart it. If
    // a tap removes the screen first, leaving composition cancels the timer.
    LaunchedEffect(Unit) {
        delay(2000)
        onDone()
    }
    // The full-screen click has its own interaction source and no indication, so tapping closes
    // the page without a ripple across the whole surface.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.surface)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onDone() }
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(Spacing.huge),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            if (successImageBitmap != null) {
                Image(
                    bitmap = successImageBitmap,
                    contentDescription = stringResource(R.string.payment_password_success),
                    modifier = Modifier.size(180.dp)
                )
            }
            Text(
                text = stringResource(R.string.payment_password_success_title),
                modifier = Modifier.padding(top = Spacing.large),
                color = colors.textPrimary,
                fontSize = FontSizes.headline,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(R.string.payment_password_success_hint),
                modifier = Modifier.padding(top = Spacing.medium),
                color = colors.textSecondary,
                fontSize = FontSizes.body
            )
        }
    }
}

/**
 * Same paging pattern as WithdrawRecordScreen, with recharge records and rows.
 */
@Composable
fun RechargeRecordScreen(
    records: List<RechargeRecord>,
    isLoading: Boolean,
    onBack: () -> Unit,
    onLoadMore: () -> Unit
) {
    val colors = appColors()
    val listState = rememberLazyListState()
    // Ask for the next page once the last item becomes visible
    LaunchedEffect(listState, records.size) {
        // Requests more once the last visible index reaches records.size - 1. An empty list never
        // requests, and a load that adds no rows does not restart the effect.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
            .collect { lastVisible ->
                if (records.isNotEmpty() && lastVisible >= records.size - 1) onLoadMore()
            }
    }
    L8Scaffold(title = "充值记录", onBack = onBack, bgColor = colors.surface) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Each row is drawn by RechargeRecordItem, and the second lambda argument is ignored.
            RechargeRecordListContent(records, colors, listState, isLoading) { record, _ -> RechargeRecordItem(record) }
        }
    }
}

/**
 * Maps recharge state strings to a colour and label. "Unpaid" gets a label but keeps the default
 * colour, and unknown states show their raw text.
 */
@Composable
fun RechargeRecordItem(record: RechargeRecord) {
    val colors = appColors()
    val stateColor = when (record.state) {
        "Paid" -> colors.positive
        "Canceled" -> colors.negative
        "Refunded" -> colors.negative
        else -> colors.textSecondary
    }
    val stateText = when (record.state) {
        "Unpaid" -> "待支付"
        "Refunded" -> "已退款"
        "Canceled" -> "已取消"
        "Paid" -> "已支付"
        else -> record.state
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.regular, vertical = Spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1F)) {
            // A null description gives the default label, and an empty one tries the provider's
            // name first. For example, "" with provider "Bank" shows "Bank", while "" with no
            // provider shows the default.
            val title = record.description?.let { description ->
                description.ifEmpty { record.tradeProvider?.name ?: "充值" }
            } ?: "充值"
            Text(
                text = title,
                color = colors.textPrimary,
                fontSize = FontSizes.body,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(Modifier.height(Spacing.tiny))
            Text(
                text = record.creationTime.take(16).replace("T", " "),
                color = colors.textTertiary,
                fontSize = FontSizes.caption
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            // A missing currency leaves an empty symbol and a leading space before the amount. The
            // amount uses two decimals in the device locale.
            val symbol = record.currency?.symbol ?: ""
            Text(
                text = "$symbol ${String.format("%.2f", record.amount)}",
                color = colors.textPrimary,
                fontSize = FontSizes.body,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(Spacing.tiny))
            Text(text = stateText, color = stateColor, fontSize = FontSizes.caption)
        }
    }
}

// ========== 圆角卡片容器 ==========
@Composable
fun RoundedCard(content: @Composable () -> Unit) {
    val colors = appColors()
    // Clipping before background makes the fill follow the rounded corners. Content is pinned to
    // the top start and is not padded.
    Box(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Corners.small))
            .background(colors.surface),
        contentAlignment = Alignment.TopStart
    ) { content() }
}

/**
 * A searchable contact picker. The keyword is matched without regard to case against the displayed
 * name or the channel ID, and a tapped row is passed to onItemClick.
 */
@Composable
fun ContactSelectList(
    list: List<WKChannel>,
    onItemClick: (WKChannel) -> Unit,
    onBack: () -> Unit
) {
    val colors = appColors()
    val keyword = remember { mutableStateOf("") }
    // Keyed on keyword and list, so filtering runs again only when either changes. A blank
    // keyword, including spaces only, returns the list itself unfiltered.
    val filteredList = remember(keyword.value, list) {
        if (keyword.value.isBlank()) {
            list
        } else {
            list.filter {
                // Uses the same remark-then-name rule as ChannelItem. The ID is matched separately
                // below, so a typed ID finds a contact even when it has a name.
                val name = it.channelRemark?.takeIf { v -> v.isNotBlank() } ?: it.channelName ?: ""
                name.contains(keyword.value, ignoreCase = true)
                        || it.channelID.contains(keyword.value, ignoreCase = true)
            }
        }
    }
    L8Scaffold(
        title = stringResource(R.string.select_contact_title),
        onBack = onBack,
        bgColor = colors.background
    ) {
        Column(modifier = Modifier.padding(it).fillMaxSize()) {
            // Every keystroke updates keyword, which reruns the filter above. The unfocused border
            // is a fixed grey rather than a theme colour.
            OutlinedTextField(
                value = keyword.value,
                onValueChange = { keyword.value = it },
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                placeholder = {},
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                shape = RoundedCornerShape(40.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = colors.primary,
                    unfocusedBorderColor = Color(0xFFE4E7ED),
                    cursorColor = colors.primary
                )
            )
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Items are built by count. SelectContactItemContent returns a function, which is
                // then called with the item scope and index to draw each row.
                items(filteredList.size) { index ->
                    SelectContactItemContent(filteredList, onItemClick)(this, index)
                }
            }
        }
    }
}

/**
 * A list panel with a title and a close text. The last option behaves differently from the others:
 * it opens the image picker instead of reporting a selection.
 */
@Composable
fun OptionPanel(
    title: String,
    options: List<String>,
    selectedIndex: Int,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
    onOpenImagePicker: () -> Unit
) {
    val colors = appColors()
    L8Page(bgColor = colors.background) {
        Column(modifier = Modifier.fillMaxWidth().padding(Spacing.regular)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = Spacing.large),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(title, fontSize = FontSizes.headline, fontWeight = FontWeight.Bold, color = colors.textPrimary)
                Text(
                    text = "关闭",
                    modifier = Modifier.clickable(onClick = onDismiss),
                    color = colors.textTertiary,
                    fontSize = FontSizes.body
                )
            }
            // An empty options list shows only the header.
            options.forEachIndexed { index, opt ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { if (index == options.lastIndex) onOpenImagePicker() else onSelect(index) }
                        .padding(vertical = Spacing.medium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = opt,
                        modifier = Modifier.weight(1f),
                        color = if (index == selectedIndex) colors.primary else colors.textPrimary,
                        fontSize = FontSizes.body
                    )
                }
            }
        }
    }
}

/**
 * Wraps the base AvatarView class in Compose. The on-screen box is always AvatarSizes.medium,
 * while the size argument goes only to showAvatar along with identity.
 */
@Composable
fun AvatarView(identity: String, size: Int) {
    AndroidView(
        factory = { context -> com.cyrovio.base.ui.components.AvatarView(context) },
        modifier = Modifier.size(AvatarSizes.medium),
        update = { view -> view.showAvatar(identity, size) }
    )
}

// ========== 服务项（卡片形态） ==========
@Composable
fun ServiceItem(info: ServiceInfo, logoSize: Int, onClick: () -> Unit) {
    val colors = appColors()
    // Clip, background, clickable, then padding: the card shape bounds both the fill and the
    // ripple, and the padding is inside the touch area. The logo is looked up by serviceId through
    // AvatarView above.
    Row(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(Corners.large))
            .background(colors.surface)
            .clickable(onClick = onClick)
            .padding(Spacing.regular),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarView(info.serviceId, logoSize)
        Spacer(Modifier.size(Spacing.medium))
        Column(Modifier.weight(1F)) {
            Text(
                info.serviceName,
                color = colors.textPrimary,
                fontSize = FontSizes.body,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(Modifier.height(Spacing.tiny))
            Text(
                "ID: ${info.shortNo}",
                color = colors.textTertiary,
                fontSize = FontSizes.caption
            )
        }
        Icon(
            com.bumptech.glide.e_2.v(),
            contentDescription = null,
            modifier = Modifier.size(IconSizes.small),
            tint = colors.textTertiary
        )
    }
}

// ========== 操作行 ==========
@Composable
fun ActionRow(
    left: String,
    onClick: () -> Unit
) {
    val colors = appColors()
    // A full-width tappable card with a label that takes the remaining width and a trailing icon.
    // WalletMenuScreen builds its entries from it.
    Row(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(Corners.large))
            .background(colors.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.regular, vertical = Spacing.regular),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            left,
            modifier = Modifier.weight(1F),
            color = colors.textPrimary,
            fontSize = FontSizes.body
        )
        Icon(
            com.bumptech.glide.e_2.v(),
            contentDescription = null,
            modifier = Modifier.size(IconSizes.small),
            tint = colors.textTertiary
        )
    }
}

/**
 * A trade row: type and time on the left, signed amount and running balance on the right. A tap
 * calls onClick.
 */
@Composable
fun TradeRecordItem(record: TradeRecord, onClick: () -> Unit) {
    val colors = appColors()
    // Only a flowType of "In", compared without regard to case, counts as income. Any other value,
    // including "" or an unknown one, gets "-" and the negative colour. For example, "in" with 5.0
    // shows "+5.00".
    val isIncome = record.flowType.equals("In", ignoreCase = true)
    val sign = if (isIncome) "+" else "-"
    val amountColor = if (isIncome) colors.positive else colors.negative
    val rawDate = record.creationTime.take(16).replace("T", " ")
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = Spacing.regular, vertical = Spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1F)) {
            // An empty trade type name falls back to the default label.
            Text(
                text = record.tradeTypeName.ifEmpty { "交易" },
                color = colors.textPrimary,
                fontSize = FontSizes.body,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(Modifier.height(Spacing.tiny))
            Text(text = rawDate, color = colors.textTertiary, fontSize = FontSizes.caption)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = "$sign${String.format("%.2f", record.amount)}",
                color = amountColor,
                fontSize = FontSizes.body,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(Spacing.tiny))
            // The balance after this trade, with two decimals and no currency symbol.
            Text(
                text = "余额 ${String.format("%.2f", record.balance)}",
                color = colors.textTertiary,
                fontSize = FontSizes.caption
            )
        }
    }
}

@Composable
fun WalletCurrencyItem(info: WalletInfo) {
    val colors = appColors()
    val symbol = info.currency?.symbol ?: ""
    // A null shortName makes the whole chain null, giving "?" without trying name. An empty
    // shortName falls back to name, which may still give "?".
    val code = info.currency?.shortName?.ifEmpty { info.currency?.name } ?: "?"
    // The badge is at most three upper-case characters: shortName "usd" gives "USD", and an empty
    // shortName with name "Dollar" gives "DOL".
    val badge = code.take(3).uppercase()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Corners.large))
            .background(colors.surface)
            .padding(Spacing.regular),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(AvatarSizes.medium)
                .clip(CircleShape)
                .background(colors.primaryContainer),
            contentAlignment = Alignment.Center
        ) {
            Text(badge, color = colors.primary, fontSize = FontSizes.caption, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.size(Spacing.medium))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = info.currency?.name ?: "未知",
                color = colors.textPrimary,
                fontSize = FontSizes.body,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The subtitle is a non-empty shortName, otherwise the symbol. When both are empty,
            // the subtitle and its spacer are skipped, so the name stays vertically centred.
            val subtitle = info.currency?.shortName?.takeIf { it.isNotEmpty() } ?: symbol
            if (subtitle.isNotEmpty()) {
                Spacer(Modifier.height(Spacing.tiny))
                Text(subtitle, color = colors.textTertiary, fontSize = FontSizes.caption)
            }
        }
        // Uses grouping separators and two decimals in the default locale, e.g. 1234567.8 gives
        // "1,234,567.80" in a locale that groups with commas.
        Text(
            text = "$symbol ${String.format("%,.2f", info.balance)}",
            color = colors.textPrimary,
            fontSize = FontSizes.title,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * A bottom bar with tab indices 0 and 1. The selection is owned by the caller, and a tap only
 * reports its index through onTabChange.
 */
@Composable
fun WalletTabs(
    selectedTab: Int,
    onTabChange: (Int) -> Unit
) {
    val colors = appColors()
    Column {
        HorizontalDivider(thickness = Strokes.divider, color = colors.divider)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.surface)
                .padding(vertical = Spacing.small),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            WalletTabItem(
                text = "钱包",
                icon = WalletIcons.walletIcon(),
                selected = selectedTab == 0,
                onClick = { onTabChange(0) }
            )
            WalletTabItem(
                text = "历史",
                icon = androidx.camera.core.c_2.s(),
                selected = selectedTab == 1,
                onClick = { onTabChange(1) }
            )
        }
    }
}

/**
 * Shows a spinner only while loading with no wallets yet. Cached wallets stay visible during a
 * reload.
 */
@Composable
fun WalletOverviewContent(
    wallets: List<WalletInfo>,
    isLoading: Boolean,
    onTransfer: () -> Unit,
    onRecharge: () -> Unit,
    onWithdraw: () -> Unit
) {
    val colors = appColors()
    if (isLoading && wallets.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = colors.primary)
        }
        // The early return skips the list for this composition. Once the wallets arrive,
        // recomposition takes the list branch.
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(Spacing.regular),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium)
    ) {
        // The balance card is always the first item, so when loading ends with no wallets the card
        // still shows with its defaults.
        item { WalletBalanceCard(wallets, onTransfer, onRecharge, onWithdraw) }
        items(wallets) { wallet -> WalletCurrencyItem(wallet) }
    }
}

/**
 * The system back action goes to onBack, and a tap anywhere on the padded message area goes to
 * onAction.
 */
@Composable
fun MessagePage(message: String, onBack: () -> Unit, onAction: () -> Unit) {
    val colors = appColors()
    L8Page(bgColor = colors.surface) {
        BackHandler(onBack = onBack)
        Box(
            modifier = Modifier.fillMaxSize().clickable(onClick = onAction).padding(Spacing.huge),
            contentAlignment = Alignment.Center
        ) {
            Text(message, color = colors.textPrimary, fontSize = FontSizes.body)
        }
    }
}

/**
 * Shows only the first wallet's balance, even when there are several.
 */
@Composable
fun WalletBalanceCard(
    wallets: List<WalletInfo>,
    onTransfer: () -> Unit,
    onRecharge: () -> Unit,
    onWithdraw: () -> Unit
) {
    val colors = appColors()
    val wallet = wallets.firstOrNull()
    // A missing or empty symbol shows "¥". With no wallets at all the card reads "¥" and "0.00".
    val symbol = wallet?.currency?.symbol?.takeIf { it.isNotEmpty() } ?: "¥"
    val balance = wallet?.balance ?: 0.0
    val onPrimary = colors.onPrimary
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Corners.xLarge))
            .background(colors.primary)
            .padding(Spacing.large)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                WalletIcons.walletIcon(),
                contentDescription = null,
                modifier = Modifier.size(IconSizes.small),
                tint = onPrimary.copy(alpha = 0.9f)
            )
            Spacer(Modifier.size(Spacing.compact))
            Text("钱包余额", color = onPrimary.copy(alpha = 0.85f), fontSize = FontSizes.label)
        }
        Spacer(Modifier.height(Spacing.compact))
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                symbol,
                modifier = Modifier.padding(bottom = Spacing.xSmall),
                color = colors.onPrimary,
                fontSize = FontSizes.title,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.size(Spacing.xSmall))
            Text(
                String.format("%,.2f", balance),
                color = colors.onPrimary,
                fontSize = FontSizes.display,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.height(Spacing.large))
        // Each action takes weight 1, so the three buttons split the row into equal thirds
        // whatever their label lengths.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            WalletActionButton("转账", Icons.Rounded.SwapHoriz, onTransfer, Modifier.weight(1f))
            WalletActionButton("充值", Icons.Rounded.Add, onRecharge, Modifier.weight(1f))
            WalletActionButton("提款", Icons.Rounded.ArrowUpward, onWithdraw, Modifier.weight(1f))
        }
    }
}

/**
 * Paged trade history with three states: a spinner when loading with nothing yet, an empty
 * message, or the list.
 */
@Composable
fun WalletHistoryContent(
    records: List<TradeRecord>,
    isLoading: Boolean,
    onRecordClick: (TradeRecord) -> Unit,
    onLoadMore: () -> Unit
) {
    val colors = appColors()
    val listState = rememberLazyListState()
    // Ask for the next page once the last item becomes visible
    LaunchedEffect(listState, records.size) {
        // The effect also runs while the spinner or empty text is shown. listState is then not
        // attached to any list, so the index is -1, and the empty-records check blocks loading
        // anyway.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
            .collect { lastVisible ->
                if (records.isNotEmpty() && lastVisible >= records.size - 1) onLoadMore()
            }
    }
    if (isLoading && records.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = colors.primary)
        }
    } else if (records.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("暂无交易记录", color = colors.textTertiary, fontSize = FontSizes.body)
        }
    } else {
        // Passing listState here is what the effect above observes. Without it the effect would
        // never see the real scroll position.
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            items(records) { record ->
                TradeRecordItem(record = record, onClick = { onRecordClick(record) })
            }
        }
    }
}

/**
 * A stateless shell: the tab, data and loading flags all come from the caller. Tab 0 shows the
 * overview and any other value shows the history.
 */
@Composable
fun WalletHomeScreen(
    selectedTab: Int,
    onTabChange: (Int) -> Unit,
    wallets: List<WalletInfo>,
    isWalletLoading: Boolean,
    records: List<TradeRecord>,
    isRecordLoading: Boolean,
    onBack: () -> Unit,
    onMoreClick: () -> Unit,
    onTransfer: () -> Unit,
    onRecharge: () -> Unit,
    onWithdraw: () -> Unit,
    onRecordClick: (TradeRecord) -> Unit,
    onLoadMore: () -> Unit
) {
    val colors = appColors()
    L8Page(imePadding = true, bgColor = colors.background) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null, tint = colors.textPrimary)
                }
                IconButton(onClick = onMoreClick) {
                    Icon(Icons.Rounded.MoreVert, contentDescription = null, tint = colors.textPrimary)
                }
            }
            // Weight 1 makes the content fill the space between the top bar and the tabs, so the
            // tabs stay at the bottom whatever the content's height.
            Box(modifier = Modifier.weight(1f)) {
                if (selectedTab == 0) {
                    WalletOverviewContent(wallets, isWalletLoading, onTransfer, onRecharge, onWithdraw)
                } else {
                    WalletHistoryContent(records, isRecordLoading, onRecordClick, onLoadMore)
                }
            }
            WalletTabs(selectedTab = selectedTab, onTabChange = onTabChange)
        }
    }
}

/**
 * A menu with two entries, recharge records and withdraw records. The system back action is sent
 * to onBack.
 */
@Composable
fun WalletMenuScreen(
    onBack: () -> Unit,
    onRechargeRecords: () -> Unit,
    onWithdrawRecords: () -> Unit
) {
    L8Page(bgColor = appColors().background) {
        BackHandler(onBack = onBack)
        Column(
            modifier = Modifier.fillMaxSize().padding(Spacing.regular),
            verticalArrangement = Arrangement.spacedBy(Spacing.medium)
        ) {
            ActionRow("充值记录", onRechargeRecords)
            ActionRow("提现记录", onWithdrawRecords)
        }
    }
}

/**
 * Local state holds the currency list, per-currency balances, fee rates and provider settings, and
 * the user's inputs. Fee, net amount and rate text are recomputed on every recomposition. Two
 * effects load the data and pick a default currency. The form is drawn by SubmitRequestContent,
 * with two bottom sheets: one for picking a currency and one for confirming.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithdrawApplyScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = appColors()
    val scope = rememberCoroutineScope()
    val currencies = remember { mutableStateOf(emptyList<CurrencyItem>()) }
    // Balances are keyed by currency id and may be null. A missing key or a null value is read as
    // 0.0 below.
    val balances = remember { mutableStateMapOf<String, Double?>() }
    val feeRates = remember { mutableStateMapOf<String, Double>() }
    val providerCurrencies = remember { mutableStateMapOf<String, TradeProviderCurrency>() }
    val selectedCurrency = remember { mutableStateOf<CurrencyItem?>(null) }
    val amountInput = remember { mutableStateOf("") }
    val accountInput = remember { mutableStateOf("") }
    val showCurrencyPicker = remember { mutableStateOf(false) }
    val showConfirm = remember { mutableStateOf(false) }
    val isSubmitting = remember { mutableStateOf(false) }
    val lastSubmitTime = remember { mutableLongStateOf(0L) }

    val currency = selectedCurrency.value
    // No selected currency, or no balance for it, gives 0.0.
    val balance = currency?.let { balances[it.id] } ?: 0.0
    // BigDecimal.valueOf goes through Double.toString, so a rate of 0.006 becomes exactly 0.006
    // rather than its long binary expansion. A missing rate gives zero.
    val feeRate = currency?.let { feeRates[it.id] }?.let { BigDecimal.valueOf(it) } ?: BigDecimal.ZERO
    val providerCurrency = currency?.let { providerCurrencies[it.id] }
    // Empty or unparsable input reads as zero, which makes the fee zero as well.
    val amount = amountInput.value.toBigDecimalOrNull() ?: BigDecimal.ZERO
    // Fee = amount * rate, clamped to the provider's min/max fee when set
    val fee = if (amount > BigDecimal.ZERO) {
        // For example, amount 1000 at rate 0.006 gives 6.000, which rounds to 6.00. With a minFee
        // of 10 it becomes 10.00. Amount 100000 gives 600.00, and with a maxFee of 50 it becomes
        // 50.00.
        var value = amount.multiply(feeRate).setScale(2, RoundingMode.HALF_UP)
        if (providerCurrency != null) {
            // A null min becomes 0 and a null max becomes Double.MAX_VALUE. A bound of zero or
            // less is ignored. The min is applied before the max, so the max wins if min is
            // greater than max.
            val minFee = providerCurrency.minFeeAmount ?: 0.0
            val maxFee = providerCurrency.maxFeeAmount ?: Double.MAX_VALUE
            if (minFee > 0.0 && value.toDouble() < minFee) {
                // BigDecimal(double) keeps the exact binary value, and setScale then rounds it
                // half-up to cents.
                value = BigDecimal(minFee).setScale(2, RoundingMode.HALF_UP)
            }
            if (maxFee > 0.0 && value.toDouble() > maxFee) {
                value = BigDecimal(maxFee).setScale(2, RoundingMode.HALF_UP)
            }
        }
        value
    } else {
        BigDecimal.ZERO
    }
    // The net amount is floored at zero. For example, amount 5 with a minimum fee of 10 gives -5,
    // which is shown as 0.00.
    val actualAmount = amount.subtract(fee).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP)
    // 0.006 times 100 gives 0.600, which is scaled to 0.60 and shown as "0.60". toPlainString
    // avoids scientific notation for small or large rates.
    val feeRatePercent = feeRate.multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).toPlainString()

    // The wallets (balances) and the manual provider's fee settings, once (WithdrawApplyScreen.kt).
    LaunchedEffect(Unit) { loadWithdrawApplyData(balances, currencies, selectedCurrency, feeRates, providerCurrencies) }
    // snapshotFlow first emits the current empty list, where firstOrNull gives null. When the
    // loaded list arrives, its first entry is chosen, but only if nothing is selected yet, so a
    // user's choice is never overwritten.
    LaunchedEffect(Unit) {
        snapshotFlow { currencies.value }.collect { items ->
            if (selectedCurrency.value == null) selectedCurrency.value = items.firstOrNull()
        }
    }

    L8Scaffold(title = "提现申请", onBack = onBack, bgColor = colors.background) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The form (SubmitRequestContent): applicant, currency, amount with 全部, fee summary,
            // account and 提交申请, which checks the amount and opens the confirmation below.
            @Suppress("UNCHECKED_CAST")
            val form = SubmitRequestContent(
                colors, currencies as MutableState<String>, showCurrencyPicker as MutableState<String>, currency, balance,
                selectedCurrency as MutableState<String>, amountInput, feeRatePercent, providerCurrency, actualAmount,
                accountInput, providerCurrencies as SnapshotStateMap<Any?, Any?>, balances as SnapshotStateMap<Any?, Any?>,
                lastSubmitTime, showConfirm as MutableState<String>
            )
            com.cyrovio.base.ui.components.l8.Slot(form)
        }
    }

    // Each row shows a currency name and its balance, with 0.00 when unknown. The selected row is
    // matched by id and highlighted. Tapping a row selects it and closes the sheet.
    if (showCurrencyPicker.value) {
        ModalBottomSheet(
            onDismissRequest = { showCurrencyPicker.value = false },
            containerColor = colors.surface
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(Spacing.regular)) {
                currencies.value.forEach { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                selectedCurrency.value = item
                                showCurrencyPicker.value = false
                            }
                            .padding(vertical = Spacing.medium),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.name ?: "",
                            modifier = Modifier.weight(1f),
                            color = if (item.id == currency?.id) colors.primary else colors.textPrimary,
                            fontSize = FontSizes.body
                        )
                        Text(
                            text = String.format("%.2f", balances[item.id] ?: 0.0),
                            color = colors.textTertiary,
                            fontSize = FontSizes.caption
                        )
                    }
                }
            }
        }
    }

    if (showConfirm.value) {
        // Remembered inside the if, so each opening of the sheet starts with a fresh sheet state.
        val sheetState = rememberModalBottomSheetState()
        val confirmStep = remember { mutableIntStateOf(0) }
        val attempts = remember { mutableIntStateOf(0) }
        // Dismissal by swipe or scrim is ignored while a submission is running, so the sheet
        // cannot close halfway through.
        ModalBottomSheet(
            onDismissRequest = { if (!isSubmitting.value) showConfirm.value = false },
            sheetState = sheetState,
            containerColor = colors.surface
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(Spacing.regular)) {
                // The amount is shown as parsed, so input "100" reads "100" while the net amount
                // reads with two decimals, e.g. "99.40".
                InfoRow("提现金额", amount.toPlainString())
                InfoRow("手续费率", "$feeRatePercent%")
                InfoRow("实际到账", actualAmount.toPlainString(), colors.positive, true)
                InfoRow("收款账户", accountInput.value)
                Spacer(Modifier.height(Spacing.large))
                // isSubmitting is set before launching, which disables the button and blocks
                // dismissal from the next frame. The coroutine runs in this screen's scope and is
                // cancelled if the screen leaves composition.
                Button(
                    onClick = { isSubmitting.value = true; scope.launch { finishWithdrawSubmission(onBack, isSubmitting, showConfirm) } },
                    enabled = !isSubmitting.value,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("确认")
                }
            }
        }
    }
}

/**
 * The trade record list in compiled form, as the Java content lambdas call it: (changed, composer,
 * records, onLoadMore, onRecordClick, isLoading).
 */
@Suppress("UNUSED_PARAMETER")
fun WalletHistoryContent(
    changed: Int,
    composer: androidx.compose.runtime.Composer,
    records: List<TradeRecord>,
    onLoadMore: () -> Unit,
    onRecordClick: (TradeRecord) -> Unit,
    isLoading: Boolean
) = com.cyrovio.base.ui.components.l8.renderIn(composer) {
    // The four-argument call resolves to the @Composable overload, not back to this six-parameter
    // function. The arguments are reordered from (records, onLoadMore, onRecordClick, isLoading)
    // into the composable's order.
    WalletHistoryContent(records, isLoading, onRecordClick, onLoadMore)
}

/** A tab of the wallet's bottom bar (WalletTabItem) in compiled form: (label, icon, selected, onClick, composer, changed). */
@Suppress("UNUSED_PARAMETER")
fun WalletTab(
    text: String,
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) = com.cyrovio.base.ui.components.l8.renderIn(composer) { WalletTabItem(text, icon, selected, onClick) }

/*
 * Renders the detail view of one red packet in Compose: a top-bar scaffold that shows a spinner
 * while loading, an error text, or a summary header followed by one row per claim.
 * RedPacketDetailScreen keeps its loading, error and result state in remembered holders. A keyed
 * effect requests the packet by id, and a second effect copies the loaded result into a one-item
 * list that the scaffold reads. Summary and ClaimItem look up display names through the IM channel
 * manager and fall back to raw ids. ClaimItem uses the two shared formatters to turn the API's UTC
 * timestamp into local time.
 */
@file:JvmName("RedPacketComposables")

package com.cyrovio.wallet.ui.redpacket

import android.widget.ImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.TopBarScaffold
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.wallet.entity.RedPacketClaimInfo
import com.cyrovio.wallet.entity.RedPacketInfo
import dimens.AvatarSizes
import dimens.DividerSizes
import dimens.FontSizes
import dimens.Spacing
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import theme.walletColors

/**
 * Parses API timestamps as UTC; the pattern has no fraction or zone suffix, so the input is cut to
 * its first 19 characters before parsing.
 */
val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}
/**
 * Formats in the device's default time zone, so 08:00 UTC shows as 16:00 on a UTC+8 device.
 */
val displayFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())

/** 交易列详情 item：紧凑两行 */
@Composable
fun ClaimItem(info: RedPacketClaimInfo, currencyId: String) {
    val colors = walletColors()
    // The lookup is remembered per receiverId, so it reruns only when the row's receiver changes;
    // the channel type is passed as the literal 1.
    val channel = remember(info.receiverId) {
        WKIM.getInstance().channelManager.getChannel(info.receiverId, 1)
    }
    // If the lookup gives no channel, the raw receiver id is shown as the name.
    val channelName = channel?.channelName ?: info.receiverId

    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.large, vertical = Spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AndroidView(
            factory = {
                ImageView(it).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            },
            modifier = Modifier.size(AvatarSizes.small),
        )
        Spacer(Modifier.width(Spacing.medium))
        // weight(1f) gives the name and time column all remaining width, which pushes the amount
        // text to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = channelName, color = colors.textPrimary, fontSize = FontSizes.medium)
            Spacer(Modifier.height(Spacing.tiny))
            // 接口时间为 UTC，截取到秒后按本地时区显示
            val formatted = runCatching {
                // take(19) keeps exactly "yyyy-MM-ddTHH:mm:ss" and drops any fractional seconds or
                // zone suffix; a parse exception or null result becomes null, shown as empty text.
                isoFormat.parse(info.creationTime.take(19))?.let { displayFormat.format(it) }
            }.getOrNull()
            Text(text = formatted ?: "", color = colors.textHint, fontSize = FontSizes.small)
        }
        Text(
            text = "${info.formattedAmount} $currencyId",
            color = colors.textPrimary,
            fontSize = FontSizes.medium,
        )
    }
}

/**
 * Shows one packet by id; its state lives in this composition and is reset when redPacketId
 * changes.
 */
@Composable
fun RedPacketDetailScreen(redPacketId: String, onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = walletColors()
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val details = remember { mutableStateListOf<RedPacketInfo>() }
    val loaded = remember { mutableStateOf<RedPacketInfo?>(null) }

    // Keyed on redPacketId, so a new id clears the previous error and list before loading again;
    // the result is read back through loaded and isLoading, not through the fresh list passed in.
    LaunchedEffect(redPacketId) {
        errorMessage.value = null
        details.clear()
        // Mended: the packet was never requested, so the spinner never ended; it is loaded here.
        loadRedPacketDetailInto(redPacketId, mutableStateListOf(), context, isLoading, loaded)
    }
    // Reruns each time a different result is stored and replaces the list contents, so details
    // never holds more than one packet.
    LaunchedEffect(loaded.value) { loaded.value?.let { details.clear(); details.add(it) } }

    val title = context.getString(R.string.red_packet_detail_title)
    TopBarScaffold(title, onBack) {
        val detail = details.firstOrNull()
        val error = errorMessage.value
        // Branch order decides precedence: the spinner shows only while loading with nothing yet,
        // an error beats content, and when none match the scaffold body stays empty.
        when {
            isLoading.value && detail == null -> CircularProgressIndicator()
            error != null -> Text(text = error, color = colors.textHint, fontSize = FontSizes.small)
            detail != null -> Column {
                // A null claim list counts as empty, so the summary still shows with no claim
                // rows.
                val claims = detail.redEnvelopeClaims.orEmpty()
                Summary(detail, claims)
                claims.forEach { ClaimItem(it, detail.currencyId) }
            }
        }
    }
}

/**
 * Builds the header: sender avatar and name, greeting, the current user's own amount, claim totals
 * and an expiry note, then a divider.
 */
@Composable
fun Summary(detail: RedPacketInfo, claims: List<RedPacketClaimInfo>) {
    val context = LocalContext.current
    val colors = walletColors()
    val currencyId = detail.currencyId

    val sender = remember(detail.senderId) {
        WKIM.getInstance().channelManager.getChannel(detail.senderId, 1)
    }
    val senderName = sender?.channelName ?: detail.senderId

    // A missing or empty description falls back to the default remark string.
    val greeting = detail.extendedProperties?.description?.takeIf { it.isNotEmpty() }
        ?: context.getString(R.string.red_packet_default_remark)

    // Claimed values come from totals minus remaining, e.g. 10 packets with 3 remaining gives 7,
    // and 100.0 with 40.0 remaining gives 60.0.
    val claimedCount = detail.totalCount - detail.remainingCount
    val claimedAmount = detail.totalAmount - detail.remainingAmount
    // The first claim whose receiver id equals the current user's uid is the user's own; later
    // duplicates are ignored.
    val myClaim = claims.firstOrNull { it.receiverId == AppConfig.currentUid() }
    // Only the exact state string "Expired" counts as expired.
    val isExpired = detail.redEnvelopeState == "Expired"

    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.extraLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AndroidView(
            factory = {
                ImageView(it).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            },
            modifier = Modifier.size(AvatarSizes.large),
        )
        Spacer(Modifier.height(Spacing.small))
        Text(
            text = context.getString(R.string.red_packet_sent_by, senderName),
            color = colors.textPrimary,
            fontSize = FontSizes.large,
        )
        Spacer(Modifier.height(Spacing.extraSmall))
        Text(text = greeting, color = colors.textSecondary, fontSize = FontSizes.small)

        // 我在这个红包中有收款时，显示领取金额
        if (myClaim != null && myClaim.amount > 0.0) {
            // A claim of 0.0 or less shows no amount, the same as having no claim.
            Spacer(Modifier.height(Spacing.large))
            Text(
                text = "${myClaim.formattedAmount} $currencyId",
                color = colors.amount,
                fontSize = FontSizes.extraLarge,
                fontWeight = androidx.compose.ui.text.font.t_2.f,
            )
        }

        Spacer(Modifier.height(Spacing.large))
        // Arguments go to the format string in this order: claimed count, total count, claimed
        // amount, total amount, currency id.
        Text(
            text = context.getString(
                R.string.red_packet_claim_status,
                claimedCount, detail.totalCount,
                claimedAmount, detail.totalAmount,
                currencyId,
            ),
            color = colors.textSecondary,
            fontSize = FontSizes.small,
        )
        // The expiry note appears only while packets remain; an expired packet that was fully
        // claimed shows none.
        if (isExpired && detail.remainingCount > 0) {
            Spacer(Modifier.height(Spacing.small))
            Text(
                text = "红包已过期",
                color = colors.textHint,
                fontSize = FontSizes.small,
            )
        }
    }
    // The divider sits outside the Column, so it is emitted into the caller's layout after the
    // header, between the summary and the claim rows.
    HorizontalDivider(
        thickness = DividerSizes.thickness,
        color = colors.divider,
    )
}

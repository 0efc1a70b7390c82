/*
 * Declares the group detail list as an ordered run of lazy list items. Each section is a
 * composable wrapper around a lambda object that captures the states and identifiers it needs: the
 * members list, the group info state, the QR code state, the four switch states, the channel id,
 * and the exit action. A spacer item from GroupDetailSpacers follows every section. None of the
 * items has a key, so Compose matches them by position.
 */
package com.cyrovio.uikit.group

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.d1_2
import com.cyrovio.uikit.group.lazyItemContent as composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.base.ui.components.l8.WalletUiLambda
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.security.ui.SecurityScreenItems3
import com.cyrovio.security.ui.SecurityScreenItems4
import kotlinx.coroutines.internal.d_2
import app.theme.ThemeColors

/**
 * Content of the group detail list: one item per section, each followed by a spacer item.
 * The channel section is only added when the channel is known.
 */
class GroupDetailListContent(
    val context: Context,
    val groupInfoState: d1_2,
    val qrCodeState: d1_2,
    val firstSwitchState: d1_2,
    val secondSwitchState: d1_2,
    val thirdSwitchState: d1_2,
    val fourthSwitchState: d1_2,
    val members: SnapshotStateList<*>,
    val channel: WKChannel?,
    val channelId: String,
    val myUid: String,
    val groupName: String,
    val groupQRCode: String,
    val coroutineScope: d_2,
    val colors: ThemeColors,
    val onExitSuccess: () -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Adds 12 items when channel is null and 14 when it is set, always six or seven sections each
     * followed by one spacer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // Each section passes its own fixed integer and true to composableLambdaInstance and casts
        // the result to item content. WalletUiLambda is reused four times with different arguments
        // and a trailing kind (4, 1, 2, 3).
        scope.item(
            content = composableLambdaInstance(
                -1429216364,
                true,
                WalletUiLambda(members, coroutineScope, channelId, context, 4)
            ) as (@Composable LazyItemScope.() -> Unit)
        )
        scope.item(content = GroupDetailSpacers.afterHeader)
        scope.item(
            content = composableLambdaInstance(
                -215973028,
                true,
                SecurityScreenItems4(myUid, context, channelId, groupName, groupInfoState)
            ) as (@Composable LazyItemScope.() -> Unit)
        )
        scope.item(content = GroupDetailSpacers.afterInfo)
        scope.item(
            content = composableLambdaInstance(
                -1070512486,
                true,
                WalletUiLambda(context, channelId, groupQRCode, qrCodeState, 1)
            ) as (@Composable LazyItemScope.() -> Unit)
        )
        scope.item(content = GroupDetailSpacers.afterQrCode)
        scope.item(
            content = composableLambdaInstance(
                -1925051944,
                true,
                SecurityScreenItems3(channelId, firstSwitchState, secondSwitchState, thirdSwitchState, fourthSwitchState)
            ) as (@Composable LazyItemScope.() -> Unit)
        )
        scope.item(content = GroupDetailSpacers.afterSettings)
        // Only the presence of channel is checked, and the section itself gets just channelId;
        // adding this pair shifts every later item by two positions.
        if (channel != null) {
            scope.item(
                content = composableLambdaInstance(
                    355529241,
                    true,
                    ChannelSectionContent(channelId)
                ) as (@Composable LazyItemScope.() -> Unit)
            )
            scope.item(content = GroupDetailSpacers.afterChannel)
        }
        // The QR code string and myUid are shared with the earlier sections, so they reach two
        // different wrappers.
        scope.item(
            content = composableLambdaInstance(
                1515375894,
                true,
                WalletUiLambda(context, channelId, groupQRCode, myUid, 2)
            ) as (@Composable LazyItemScope.() -> Unit)
        )
        scope.item(content = GroupDetailSpacers.afterActions)
        // The exit section is the only place onExitSuccess and colors are handed on, and this
        // class never calls onExitSuccess itself.
        scope.item(
            content = composableLambdaInstance(
                -1264568389,
                true,
                WalletUiLambda(context, channelId, onExitSuccess, colors, 3)
            ) as (@Composable LazyItemScope.() -> Unit)
        )
        scope.item(content = GroupDetailSpacers.afterExit)
    }
}

/*
 * Renders a scrollable notice-settings column for one channel, with switch rows for screenshot and
 * revoke notices and, only when showJoinGroup is true, a join-group row. The class is itself a
 * composable in its (Composer, Int) form: invoke decides whether to recompose, then runs the
 * content lambda. Each row reads its MutableState for the switch position. Each row also gets a
 * remembered NoticeToggleHandler that writes the new value back and saves it.
 */
package com.cyrovio.advanced.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyrovio.droid.R

class NoticeSettings(
    private val channelId: String,
    private val channelType: Byte,
    private val showJoinGroup: Boolean,
    private val screenshotState: MutableState<Boolean>,
    private val revokeState: MutableState<Boolean>,
    private val joinGroupState: MutableState<Boolean>
) : (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed are tested. With changed = 0x2 and a skipping composer, the
        // body is skipped. With changed = 0, 0 != 0x2, so content runs.
        if (changed and 0x3 != 0x2 || !composer.skipping) {
            // 可组合 lambda 在运行时即为 (Composer, Int) -> Unit，这里以显式 Composer 调用
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
            return
        }
        composer.skipToGroupEnd()
    }

    /**
     * Handlers are remembered on channelId, channelType and showJoinGroup, so a new handler is
     * built only when one of these keys changes.
     */
    private val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
        ) {
            // 截屏提醒
            RepeatedSwitchRow(stringResource(R.string.screenshot_notice), desc = stringResource(R.string.screenshot_notice_desc), bool = screenshotState.value, reset = remember(channelId, channelType, showJoinGroup) { NoticeToggleHandler(screenshotState, channelId, channelType, showJoinGroup, 0) })

            // 撤回提醒
            RepeatedSwitchRow(stringResource(R.string.revoke_remind), desc = stringResource(R.string.revoke_remind_desc), bool = revokeState.value, reset = remember(channelId, channelType, showJoinGroup) { NoticeToggleHandler(revokeState, channelId, channelType, showJoinGroup, 1) })

            // 入群提醒
            if (showJoinGroup) {
                RepeatedSwitchRow(
                    stringResource(R.string.join_group_remind),
                    desc = stringResource(R.string.join_group_remind_desc),
                    bool = joinGroupState.value,
                    reset = remember(channelId, channelType, showJoinGroup) { NoticeToggleHandler(joinGroupState, channelId, channelType, showJoinGroup, 2) }
                )
            }
        }
    }
}

package com.cyrovio.uikit.group

import androidx.compose.runtime.MutableState
import chat.group.ChannelMemberRepository

/**
 * Reloads the group's members; the callback bumps [reloadTick] so the member
 * list is read again.
 */
internal fun reloadGroupMembers(groupNo: String, reloadTick: MutableState<Int>) {
    // Both callback arguments are ignored; every completion triggers a re-read.
    ChannelMemberRepository.reload(groupNo) { _, _ -> reloadTick.value++ }
}

package com.cyrovio.advanced.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.advanced.entity.MsgReadDetailEntity

/** The read-members list (one row per member who read the message) as the shared screen content builds it. */
@Suppress("UNCHECKED_CAST")
class ReadMembersListContent(members: SnapshotStateList<*>, activity: ComponentActivity?, channelId: String) :
    (Any) -> Any by ReadMsgMembersListLambda(members as SnapshotStateList<MsgReadDetailEntity>, activity, channelId)

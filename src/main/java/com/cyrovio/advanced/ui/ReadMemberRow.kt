/*
 * Shows the member at index as a ReadMemberItem whose click runs a MemberActionLambda built for
 * that member.
 */
package com.cyrovio.advanced.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cyrovio.advanced.entity.MsgReadDetailEntity

@Composable
fun LazyItemScope.ReadMemberRow(
    items: List<MsgReadDetailEntity>,
    index: Int,
    activity: ComponentActivity?,
    groupNo: String,
) {
    val m = items[index]
    val onOpen =
        remember(activity, groupNo, m) { MemberActionLambda(m, 0, activity, groupNo) }
    ReadMemberItem(item = m, onClick = { onOpen() })
}

package com.cyrovio.groupmanage.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.action.ActionRunner
import app.group.ui.BlacklistScreen
import app.group.ui.DeletedMembersPage
import app.group.ui.GroupManagePage
import app.group.ui.MuteDurationPage

/** Back on the management pages closes the hosting activity. */
@Composable
private fun finishHost(): () -> Unit {
    val context = LocalContext.current
    return { (context as? Activity)?.finish() }
}

/** 群管理: the switches, managers and entries of the group (owner and managers). */
@Composable
fun GroupManageContent(groupId: String, chatPwdModePresenter: ActionRunner, chatPwdModeRefreshKey: Int) {
    GroupManagePage(groupId, chatPwdModePresenter, chatPwdModeRefreshKey, finishHost())
}

/** 黑名单 of the group. */
@Composable
fun GroupBlacklistContent(groupId: String) {
    BlacklistScreen(groupId, finishHost())
}

/** Members who were removed from the group or left it. */
@Composable
fun OutGroupMembersContent(groupId: String) {
    DeletedMembersPage(groupId, finishHost())
}

/** 禁言时长 for one member. */
@Composable
fun ForbiddenWitchGroupMemberContent(groupNo: String, memberUID: String) {
    MuteDurationPage(groupNo, memberUID, finishHost())
}

package com.cyrovio.security.ui

/**
 * The group member dialog actions that ScreenContentLambda builds as
 * MemberActionLambda(member, groupId, countState, dialogState, 5) and
 * MemberActionLambda(presenter, groupId, member, dialogState, 6) are ChatActionTask's branches 5
 * (remove the member from the group) and 6 (the member request through the group presenter).
 */
typealias MemberActionLambda = ChatActionTask

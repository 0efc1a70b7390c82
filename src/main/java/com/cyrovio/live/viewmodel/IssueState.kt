/*
 * Holds one round's number, seconds left, phase and drawn numbers, plus a termination reason and
 * message, either of which may be null.
 */
package com.cyrovio.live.viewmodel

import com.cyrovio.live.im.TerminatedReason

data class IssueState(
    val issueNumber: String,
    val countdownSeconds: Int,
    val phase: IssuePhase,
    val drawNumbers: List<Int>,
    val terminatedReason: TerminatedReason?,
    val terminatedMessage: String?,
)

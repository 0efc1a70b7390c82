/*
 * One reaction for display: emoji, count and a mine flag.
 */
package com.cyrovio.uikit.chat

data class ReactionUi(
    val emoji: kotlin.String,
    val count: kotlin.Int,
    val mine: kotlin.Boolean
)

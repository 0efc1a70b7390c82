package com.cyrovio.uikit.fragment

/**
 * The runnable TypingListener posts for a "typing" command: it puts the sender's name with the
 * current time under "channelID_channelType" in the chat list's typing map (TimestampedPutTask).
 */
typealias TypingTimeOut = TimestampedPutTask

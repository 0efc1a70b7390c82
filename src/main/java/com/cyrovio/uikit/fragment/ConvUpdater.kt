package com.cyrovio.uikit.fragment

/** The chat list's conversation loading under the name the channel-refresh listener calls it by. */
typealias ConvUpdater = ConversationListContent2

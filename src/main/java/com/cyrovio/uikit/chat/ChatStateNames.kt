package com.cyrovio.uikit.chat

import com.cyrovio.uikit.contacts.QueryChangeAction

/** The chat picker's search field writes the typed text into its query state. */
typealias ChatStateLambda = QueryChangeAction

package com.cyrovio.base.ui.components.l8

/** The room chat's message (id, author, text, mine): the l8 kit's one chat message class. */
typealias ChatMessage = L8ChatMessage

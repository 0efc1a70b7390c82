package com.cyrovio.base.ui.components.l8

/** The live-room chat line under the short name some lists use. */
typealias ChatMessage = L8ChatMessage

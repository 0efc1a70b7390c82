package app.channel

import com.cyrovio.base.entity.PopupMenuItem

// A menu entry's tap (onClick()), under the name the chat menu handler implements it by.
typealias ChatMenuAction = PopupMenuItem.IClick

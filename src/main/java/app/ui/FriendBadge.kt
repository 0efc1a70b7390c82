package app.ui

/** The link span click listener, under the name ColoredLinkSpan takes it by. */
typealias FriendBadge = j0_2

package com.cyrovio.uikit.fragment

/**
 * Six badge kinds; unlike FriendBadgeKind, this set also includes COMMUNITY.
 */
enum class BadgeKind { OFFICIAL, SERVICE, VISITOR, ORG, COMMUNITY, ROBOT }

package com.cyrovio.uikit.fragment

/**
 * Five badge kinds: the BadgeKind set without COMMUNITY.
 */
enum class FriendBadgeKind { OFFICIAL, SERVICE, VISITOR, ORG, ROBOT }

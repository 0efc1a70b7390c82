package com.cyrovio.groupmanage.entity

/**
 * One choice of the mute-duration page: its label ("1分钟", "1天", ...) and the key the server maps
 * to the duration (GroupManageApi.muteDurations gives the same pairs).
 */
class ForbiddenTime(@JvmField val text: String, @JvmField val key: Int)

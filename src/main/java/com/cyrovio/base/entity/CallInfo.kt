/*
 * Call room name plus an optional participant list, which is null until set.
 */
package com.cyrovio.base.entity

class CallInfo {
    var room_name: String = ""
    var calling_participants: List<CallParticipant>? = null
}

package com.cyrovio.base.entity

/**
 * A friend request to the current user (new-friends list): who applied, the message they sent,
 * status 0 pending / 1 accepted, and the token that accepting it needs.
 */
class NewFriendEntity {
    var id: Long = 0
    var apply_uid: String = ""
    var apply_name: String = ""
    var remark: String = ""
    var status: Int = 0
    var token: String = ""
    var created_at: String = ""
}

/*
 * Pairs WKSyncRecent entries with PinnedMessage records. Reading either list before it is assigned
 * throws.
 */
package com.cyrovio.pinned.message.entity

import com.cyrovio.imsdk.entity.WKSyncRecent

class SyncPinnedMsg {
    lateinit var messages: List<WKSyncRecent>
    lateinit var pinned_messages: List<PinnedMessage>
}

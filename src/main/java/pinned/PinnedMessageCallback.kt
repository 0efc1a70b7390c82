package pinned

/** The pinned-list callback under the name PinnedMessageLoader imports it by. */
typealias PinnedMessageCallback = pinned.callback.PinnedListCallback

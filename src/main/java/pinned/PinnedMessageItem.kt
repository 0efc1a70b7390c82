package pinned

/** A pinned message row under the name the pinned list's click handler uses. */
typealias PinnedMessageItem = model.MessageItem

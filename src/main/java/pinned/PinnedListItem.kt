package pinned

/** The pinned-message list's row type under the name the list keys import it by. */
typealias PinnedListItem = model.PinnedListItem

package items

/** The pinned-message list's date line under the name its screen builds it by. */
typealias DateHeader = model.TextItem

/** The pinned-message list's message row under the name its screen builds it by. */
typealias PinnedMessageRow = model.MessageItem

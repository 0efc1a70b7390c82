package bus

/** The endpoint registry used as a message bus (send(obj, key) calls the key's handler). */
typealias MessageBus = analytics.Analytics

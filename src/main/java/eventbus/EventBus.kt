package eventbus

/** The endpoint registry used as an event bus. */
typealias EventBus = analytics.Analytics

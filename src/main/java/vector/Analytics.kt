package vector

/** The endpoint registry under another name. */
typealias Analytics = analytics.Analytics

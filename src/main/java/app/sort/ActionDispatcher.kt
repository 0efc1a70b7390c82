package app.sort

/** The endpoint registry under the name some actions use. */
typealias ActionDispatcher = analytics.Analytics

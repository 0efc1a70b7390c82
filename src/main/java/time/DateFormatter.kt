package time

/** The app's time helpers under the name the pinned-message list imports them by. */
typealias DateFormatter = date.DateFormatter

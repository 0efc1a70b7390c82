package tracking

/** The app's activity tracker (the last resumed activity) under the name the pinned list's lambda takes it by. */
typealias ActivityTrackerLike = com.cyrovio.ActivityTracker

package lifecycle

/**
 * The app-wide lifecycle hook TSApplication hands to the foreground tracker (l4_2.b); the tracker
 * reconnects and reports foreground/background changes only while one is set. [kind] names the
 * owner that set it (11: the application).
 */
class LifecycleCallback(@JvmField val kind: Int)

package launcher

/** The screen opener under the name the search rows use. */
typealias ActivityLauncher = util.Navigator

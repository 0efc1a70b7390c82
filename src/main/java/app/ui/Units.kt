package app.ui

/** Text size units, under the name the showcase reaches them by. */
typealias Units = motion.TextUnits

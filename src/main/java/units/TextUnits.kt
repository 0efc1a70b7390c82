package units

/** The text-size factory under another name. */
typealias TextUnits = motion.TextUnits

package http

/** A header list being built: names and values as consecutive entries. */
class ValueHeaders {
    @JvmField
    val namesAndValues: MutableList<String> = ArrayList(20)

    /** The value last added under [name] (case-insensitive), or null. */
    operator fun get(name: String): String? {
        var i = namesAndValues.size - 2
        while (i >= 0) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
            i -= 2
        }
        return null
    }
}

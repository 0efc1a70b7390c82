/*
 * Holds enabled flag names and named flag sets, copying the given map into a new insertion-ordered
 * LinkedHashMap; DEFAULT has both empty.
 */
package app.config2

class FeatureFlags(
    val flags: kotlin.collections.Set<String>,
    flagSets: kotlin.collections.Map<String, Set<String>>,
) {
    val flagSets: LinkedHashMap<String, Set<String>> = linkedMapOf<kotlin.String, kotlin.collections.Set<kotlin.String>>().apply { putAll(flagSets) }

    companion object {
        val DEFAULT: FeatureFlags = FeatureFlags(
            flags = emptySet(),
            flagSets = emptyMap()
        )
    }
}

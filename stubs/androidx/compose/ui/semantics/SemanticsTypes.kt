// Stand-ins for obfuscated Jetpack Compose semantics names: p_2 = SemanticsNode,
// k_2 = SemanticsConfiguration, u_2 = SemanticsPropertyKey, r_2.u = SemanticsProperties.Text,
// l_2.c(config, key) = SemanticsConfiguration.getOrNull(key).
package androidx.compose.ui.semantics

typealias p_2 = SemanticsNode
typealias k_2 = SemanticsConfiguration
typealias u_2 = SemanticsPropertyKey<*>

object r_2 {
    @JvmField
    val u: SemanticsPropertyKey<*> = SemanticsProperties.Text
}

object l_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(config: SemanticsConfiguration, key: SemanticsPropertyKey<*>): Any? =
        config.getOrNull(key as SemanticsPropertyKey<Any?>)
}

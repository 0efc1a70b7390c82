package baccarat

/**
 * The baccarat game of the live rooms. Its state is made on first use; the game itself runs in the
 * live room screens, so at start-up the module only has to exist.
 */
class BaccaratModule {
    /** The rooms whose game table is open, by channel id. */
    val openTables: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())

    companion object {
        @JvmField
        val lazyInstance: Lazy<BaccaratModule> = lazy { BaccaratModule() }
    }
}

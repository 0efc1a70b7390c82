package state

/**
 * The live rooms module (ServiceFactory(1), reached at start-up through DefaultHolder.lazyInstance). Its
 * state is made on first use; the lobby and the rooms run in their own screens, so at start-up the module
 * only has to exist.
 */
class AppState {
    /** The live rooms the user is in, by room id. */
    val enteredRooms: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())
}

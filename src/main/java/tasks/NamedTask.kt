package tasks

/**
 * A task identified by its name.
 */
abstract class NamedTask(name: String) {
    /** owner TaskQueue */
    var owner: TaskQueue? = null

    /** Name of this task, also returned by [toString]. */
    val name: String

    val active: Boolean

    var deadline = -1L

    init {
        this.name = name
        this.active = true
    }


    final override fun toString(): String {
        return name
    }


    abstract fun computeTimeout(): Long
}

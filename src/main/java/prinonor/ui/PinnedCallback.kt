package prinonor.ui

/** The chat's pinned bar: told which pin of how many it shows (position counts from 0). */
interface PinnedCallback {
    fun showPosition(position: Int, total: Int)
}

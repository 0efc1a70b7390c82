package updates

/** Holds the update still waiting to be told; SharedState clears it when the item change is handed on. */
class UpdateHolder {
    @JvmField
    var pending: Any? = null
}

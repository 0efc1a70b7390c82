package app.chat.util

/**
 * Permission callback of the contacts list: setLoading gets the answer (true starts reading the
 * contacts), finishMailList closes the screen when the explanation dialog is dismissed.
 */
interface r0 : PermissionResultListener {
    fun setLoading(loading: Boolean)

    fun finishMailList()

    override fun onPermissionResult(granted: Boolean) {
        setLoading(granted)
    }

    override fun onDismiss() {
        finishMailList()
    }
}

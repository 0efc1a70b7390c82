package com.cyrovio.uikit.contacts

/**
 * The click of the selection page's confirm label ("确定(n)"), kind 0 (the only one built): runs
 * the page's confirm action with the picks as they stand.
 */
class ContactSelectionAction(private val onConfirm: () -> Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}

package com.cyrovio.uikit.search

import dialog.InputSubmitListener

/** The mail list's request dialog: the confirmed text goes to SearchInputCallback of the same kind. */
class MailListDialogAction(private val first: Any, private val second: Any, private val kind: Int) : InputSubmitListener {
    override fun onInputSubmit(text: String?) {
        SearchInputCallback(first, second, kind).onText(text ?: "")
    }
}

package com.cyrovio.base.ui.components

/**
 * What a clickable span in a text stands for: its [type] and the [content] it carries (a link, a
 * phone number, ...). The launcher's agreement text uses type Other for its two page links.
 */
class NormalClickableContent(
    @JvmField val type: NormalClickableTypes,
    @JvmField val content: String,
) {
    enum class NormalClickableTypes {
        Other,
    }
}

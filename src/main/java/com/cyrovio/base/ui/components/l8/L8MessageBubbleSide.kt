package com.cyrovio.base.ui.components.l8

/** Chat bubble side. */
enum class L8MessageBubbleSide {
    /**
     * Only two sides exist, so a when over them needs no else.
     */
    Left,

    Right,
}

package com.cyrovio.base.entity

/**
 * One row of a long-press popup menu: its text, icon resource and click handler.
 */
class PopupMenuItem(var text: CharSequence, var iconResourceID: Int, var iClick: IClick) {
    interface IClick {
        fun onClick()
    }
}

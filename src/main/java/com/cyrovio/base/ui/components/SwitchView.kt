package com.cyrovio.base.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch that tells a change made by the user's tap ([fromUser] true while the change
 * listener runs) from one set by code, so a listener can undo a refused toggle without acting on
 * its own undo.
 */
class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {

    var fromUser = false
        private set

    override fun performClick(): Boolean {
        fromUser = true
        try {
            return super.performClick()
        } finally {
            fromUser = false
        }
    }
}

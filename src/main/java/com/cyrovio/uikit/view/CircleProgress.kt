package com.cyrovio.uikit.view

import android.view.animation.LinearInterpolator

/** A circular progress ring's shared parts: its sweep turns at a constant rate. */
class CircleProgress {
    companion object {
        @JvmField
        val linearInterpolator: LinearInterpolator = LinearInterpolator()
    }
}

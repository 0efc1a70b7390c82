/*
 * Zero-argument function object that finishes the given search activity and returns Unit.
 */
package com.cyrovio.uikit.search.remote

import pe.a_2

internal class FinishActivityReference(private val activity: GlobalSearchComposeActivity) : a_2<Any> {
    override fun invoke(): Any {
        finishActivity()
        return Unit
    }

    fun finishActivity() {
        activity.finish()
    }
}

package com.cyrovio.advanced.ui

/**
 * Returns null for every argument, null included.
 */
class NullItemLambda : Function1<Any?, Any?>  {

    /**
     * Invoked with the `p1` argument when this function is called.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}

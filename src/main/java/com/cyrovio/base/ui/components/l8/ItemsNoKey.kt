/*
 * A key function that returns null for every item.
 */
package com.cyrovio.base.ui.components.l8

object ItemsNoKey : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null
}

/*
 * Item function that returns null for every input.
 */
package com.cyrovio.uikit.group

object ItemsNoKey : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}

/*
 * A function object that ignores its argument and always returns null.
 */
package com.cyrovio.advanced.ui

object ReadMemberNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}

/*
 * Turns a per-item contentType function into an index-based one: the boxed index selects
 * items[index], which is passed on.
 */
package com.cyrovio.uikit.search

import kotlin.jvm.internal.Lambda

class MailListContentTypeLambda(private val contentType: (Any?) -> Any?, private val items: List<*>) :
    Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
    fun invoke(index: Int): Any? = contentType(items[index])
}

/*
 * Key function that returns null for every argument.
 */
package com.cyrovio.uikit.search

import kotlin.jvm.internal.Lambda

object MailListNullKeyLambda : Lambda<Nothing?>(1), (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null

}

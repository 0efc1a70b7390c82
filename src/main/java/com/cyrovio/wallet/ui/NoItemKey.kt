/*
 * A function object that returns null for any argument.
 */
package com.cyrovio.wallet.ui

private object NoItemKey : (Any?) -> Nothing? { override fun invoke(p1: Any?): Nothing? = null }

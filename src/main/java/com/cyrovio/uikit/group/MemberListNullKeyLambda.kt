/*
 * Key function that returns null for any item.
 */
package com.cyrovio.uikit.group

public object MemberListNullKeyLambda : (Any?) -> Void? {
  override fun invoke(item: Any?): Void? = null
}

/*
 * When invoked, this callback finishes the group detail activity it holds.
 */
package com.cyrovio.uikit.group

internal class GroupDetailFinishAction(private val activity: GroupDetailComposeActivity) : () -> Unit {
  override fun invoke() {
    finishActivity()
  }

  fun finishActivity() {
    activity.finish()
  }
}

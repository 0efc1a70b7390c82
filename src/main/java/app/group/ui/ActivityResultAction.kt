/*
 * Adapts an ActionLambda to a one-argument callback whose behaviour depends on kind.
 */
package app.group.ui

import androidx.activity.result.ActivityResult
import app.sort.ConstantsHolder
import pe.ActionLambda

class ActivityResultAction(
    val action: ActionLambda,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            // -1 is Activity.RESULT_OK; on any other result code kind 0 does nothing, and kind 0
            // returns Unit rather than the action's result.
            if ((p1 as ActivityResult).resultCode == -1) {
                ConstantsHolder.instance.post(null, "chat_hide_group_manage_view")
                action.invoke()
            }
            return Unit
        }
        return action.invoke()
    }
}

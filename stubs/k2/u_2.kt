// Stands in for k2.u_2, androidx.core's AccessibilityViewCommand under its shrunk name: D(view) =
// perform(view, arguments), the arguments unused.
package k2

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

interface u_2 : AccessibilityViewCommand {
    fun D(view: View): Boolean

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean = D(view)
}

package menu

import android.view.View

/** A view a module hands back to be placed by the caller (the voice recording panel); null when it has none. */
class ViewContainer(@JvmField val view: View?)

package versioning

import android.content.Context
import selection.ProfileResult

/** Picks between the local and the loadable version of the module pkg. */
interface ModuleSelector {
    fun selectModule(context: Context?, pkg: String?, mgr: ModuleVersions): ProfileResult
}

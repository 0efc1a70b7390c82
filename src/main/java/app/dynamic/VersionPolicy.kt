package app.dynamic

import android.content.Context
import app.module.ProfileResult

/** Picks which version of the module [moduleId] to load: the device's or the loadable one. */
interface VersionPolicy {
    fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): ProfileResult
}

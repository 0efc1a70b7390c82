package profile

import android.content.Context
import versions.VersionSource

/** Picks between the local and the remote version of the module named by url. */
interface ProfileSelector {
    fun select(context: Context, url: String, source: VersionSource): ProfileResult
}

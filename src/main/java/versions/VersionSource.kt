package versions

import android.content.Context

/** Tells the versions of a module: the one on the device, and the one that can be loaded. */
interface VersionSource {
    fun getLocalVersion(context: Context?, url: String?): Int

    fun getRemoteVersion(context: Context?, url: String?, noLocal: Boolean): Int
}

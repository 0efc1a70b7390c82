package com.xiaomi.push

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.cyrovio.base.utils.rxpermissions.RxPermissionsFragment

/**
 * Two small objects under one name.
 *
 * Built as `g3_2(requester, fragmentManager)`: the permission requester's lazy fragment. The
 * first read finds the retained RxPermissionsFragment under the tag "RxPermissions" or adds a new
 * one (committed at once), and later reads return that same fragment.
 *
 * Reached as `g3_2.a(context)`: the push tiny-data manager of the process, holding the uploaders
 * by name in c ("UPLOADER_PUSH_CHANNEL", "UPLOADER_HTTP"); b is the application context.
 */
class g3_2 private constructor(
    @JvmField val a: Any?,
    private val fragmentManager: FragmentManager?,
    @JvmField val b: Context?,
) : Lazy<RxPermissionsFragment> {

    /** Uploaders by name; empty until one registers. */
    @JvmField
    val c: HashMap<String, de.x0_2> = HashMap()

    /**
     * Hands a tiny-data item of packageName to every registered uploader (as its bytes); with no
     * uploader it is dropped.
     */
    fun c(item: hq, packageName: String?) {
        val context = b ?: return
        val bytes = item.I()
        for (uploader in c.values) {
            uploader.a(context, bytes)
        }
    }

    private var fragment: RxPermissionsFragment? = null

    constructor(requester: Any?, fragmentManager: FragmentManager) : this(requester, fragmentManager, null)

    override val value: RxPermissionsFragment
        @Synchronized get() {
            var current = fragment
            if (current == null) {
                val manager = fragmentManager ?: throw IllegalStateException("not a fragment provider")
                current = manager.findFragmentByTag(TAG) as RxPermissionsFragment?
                if (current == null) {
                    current = RxPermissionsFragment()
                    manager.beginTransaction().add(current, TAG).commitNow()
                }
                fragment = current
            }
            return current
        }

    override fun isInitialized(): Boolean = fragment != null

    /** Same as [value], for Java callers. */
    fun get(): RxPermissionsFragment = value

    companion object {
        private const val TAG = "RxPermissions"

        @Volatile
        private var instance: g3_2? = null

        /** The tiny-data manager of the process, built on first use. */
        @JvmStatic
        fun a(context: Context): g3_2 {
            return instance ?: synchronized(g3_2::class.java) {
                instance ?: g3_2(null, null, context.applicationContext ?: context).also { instance = it }
            }
        }
    }
}

package permission

import android.content.pm.PackageManager
import android.os.Build
import com.cyrovio.base.utils.rxpermissions.RxPermissionsFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Asks for runtime permissions through a retained headless fragment (the screen's
 * [RxPermissionsFragment], reached lazily through [fragmentProvider]) and hands each answer on as
 * a [Permission]. Used as `Observable.just(TRIGGER).compose(transformer).subscribe(consumer)`.
 */
class PermissionRequester {
    /** The screen's permission fragment, set right after construction (`g3_2(this, fragmentManager)`). */
    @JvmField
    var fragmentProvider: Lazy<RxPermissionsFragment>? = null

    /** Same as [fragmentProvider]. */
    var lazyFragment: Lazy<RxPermissionsFragment>?
        get() = fragmentProvider
        set(value) {
            fragmentProvider = value
        }

    /** Same as [fragmentProvider]. */
    var a: Lazy<RxPermissionsFragment>?
        get() = fragmentProvider
        set(value) {
            fragmentProvider = value
        }

    /** Same as [fragmentProvider]. */
    var fragmentLazy: Lazy<RxPermissionsFragment>?
        get() = fragmentProvider
        set(value) {
            fragmentProvider = value
        }

    private val fragment: RxPermissionsFragment
        get() = (fragmentProvider ?: throw IllegalStateException("fragmentProvider not set")).value

    /** True when the permission is held; always true before Android 6, where install grants all. */
    fun isGranted(permission: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val activity = fragment.requireActivity()
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * One [Permission] per name, in order: held ones at once, the others after the system dialog.
     * A permission already being asked for joins that request instead of asking again.
     */
    @Suppress("UNCHECKED_CAST")
    fun requestEach(permissions: Array<out String>): Observable<Permission> {
        val answers = ArrayList<Observable<Permission>>(permissions.size)
        val toAsk = ArrayList<String>()
        val pending = fragment.subjectsByPermission as HashMap<String, PublishSubject<Permission>>
        for (name in permissions) {
            if (isGranted(name)) {
                answers.add(Observable.just(Permission(name, true, false)))
                continue
            }
            var subject = pending[name]
            if (subject == null) {
                subject = PublishSubject.create()
                pending[name] = subject
                toAsk.add(name)
            }
            answers.add(subject)
        }
        if (toAsk.isNotEmpty()) {
            // RxPermissionsFragment answers request code 42 only.
            fragment.requestPermissions(toAsk.toTypedArray(), 42)
        }
        return Observable.concat(answers)
    }

    companion object {
        /** The one item that starts a request chain. */
        @JvmField
        val TRIGGER: Any = Any()

        /** Same as [TRIGGER]. */
        @JvmField
        val trigger: Any = TRIGGER

        /** Same as [TRIGGER]. */
        @JvmField
        val b: Any = TRIGGER
    }
}

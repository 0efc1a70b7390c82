package androidx.camera.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The observer d_2's camera registry puts on each lifecycle owner it holds cameras for (b = the
 * owner, a = the registry): start makes the owner's cameras the active ones, stop deactivates them,
 * and destroy drops the owner's cameras and this observer from the registry.
 */
class c_2(@JvmField val b: LifecycleOwner, @JvmField val a: d_2) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        a.w(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        a.z(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        synchronized(a.a!!) {
            val observer = a.j(owner) ?: return
            a.z(owner)
            val cameras = a.b as HashMap<*, *>
            val keysByObserver = a.c as HashMap<*, *>
            for (key in keysByObserver[observer] as Set<*>) {
                cameras.remove(key)
            }
            keysByObserver.remove(observer)
            observer.b.lifecycle.removeObserver(observer)
        }
    }
}

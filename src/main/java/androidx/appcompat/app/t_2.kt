package androidx.appcompat.app

import com.cyrovio.imsdk.message.DispatchTask

/**
 * Deferred steps by kind. Kind 26 (the only one built, by compat.f's case 12): gives the resource b
 * back to the pool a, as DispatchTask's kind 7 does.
 */
class t_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        DispatchTask(a, b, 7).run()
    }
}

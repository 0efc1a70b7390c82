// Stands in for h6.*, shrunk names of the Play services client layer as the Cast SDK uses it:
// k_2 = RemoteCall; u_2 = a connected client, r() = its service interface; d_2 = a binder service
// proxy (a0() = a request parcel with the interface token, f0(parcel, code) = a one-way call that
// recycles the parcel); m_2(client, keys, 0) = the remote call that asks the Cast service for the
// analytics dictionaries under keys. No Cast service runs on this host, so that call fails with
// API_NOT_CONNECTED.
package h6

import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource

typealias k_2<A, B> = RemoteCall<A, B>

interface u_2 {
    fun r(): Any
}

open class d_2(private val remote: IBinder, private val descriptor: String) {
    fun a0(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        return data
    }

    fun f0(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

class m_2(@JvmField val a: Any?, @JvmField val b: Array<String>, @JvmField val kind: Int) :
    RemoteCall<com.google.android.gms.common.api.Api.AnyClient, TaskCompletionSource<Any?>> {
    override fun accept(client: com.google.android.gms.common.api.Api.AnyClient, source: TaskCompletionSource<Any?>) {
        val service = (client as? u_2)?.r() as? d_2
        if (service == null) {
            source.setException(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED)))
            return
        }
        val data = service.a0()
        data.writeStringArray(b)
        service.f0(data, 6)
        source.setException(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED)))
    }
}

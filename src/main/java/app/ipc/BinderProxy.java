/*
 * Wraps a Binder handle so that a caller can send one synchronous transaction and get the reply
 * parcel back. The same handle is also returned as this interface's binder.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements RemoteService, IInterface {
    public final IBinder remote;

    public BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel transact(
            Parcel data,
            int code
    ) throws RemoteException {
        // Ownership: the data parcel is always recycled here, so the caller must not reuse it. On
        // success the caller owns the returned reply and must recycle it; on failure the reply is
        // recycled before rethrowing.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // readException rethrows an exception that the remote side wrote into the reply, so a
            // remote failure surfaces as a thrown exception rather than as a reply.
            reply.readException();
        } catch (RuntimeException | RemoteException ex) {
            // Ensures the buffer is released properly on an exception.
            reply.recycle();
            throw ex;
        } finally {
            data.recycle();
        }
        return reply;
    }
}

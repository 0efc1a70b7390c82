// Stand-in for the cast library's shrunk binder proxy to the cast device service: a0() gives a
// parcel with the interface token written, f0(parcel, code) sends it one-way and recycles it.
package castclient;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class CastService {
    private final IBinder remote;
    private final String descriptor;

    public CastService(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel a0() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public void f0(Parcel parcel, int code) {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            parcel.recycle();
        }
    }
}

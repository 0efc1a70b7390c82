package app.ipc;

import android.os.Parcel;
import android.os.RemoteException;

/** A service in another process, reached through its binder: a call is a parcel sent under a code. */
public interface RemoteService {
    Parcel transact(Parcel data, int code) throws RemoteException;
}

// Stand-in for the play services library's shrunk remote call: accept(client, resultSource) runs
// the call on the connected client and completes the result source.
package remote;

public interface RemoteInvocation {
    void accept(Object client, Object resultSource) throws android.os.RemoteException;
}

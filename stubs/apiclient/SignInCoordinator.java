// Stand-in for Play services' sign-in coordinator of an API connection (not served under this
// name): resultHandler is told the result of the sign-in step.
package apiclient;

import com.google.android.gms.common.ConnectionResult;

public class SignInCoordinator {
    /** Receives the sign-in result of the connection. */
    public interface ResultHandler {
        void onConnectionResult(ConnectionResult result);
    }

    public final ResultHandler resultHandler;

    public SignInCoordinator(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }
}

// Stand-in for the play services library's shrunk listener registration data handed to a remote
// call builder (com.google.common.reflect.x_2, kind 14), which only keeps it.
package remote;

public interface RegistrationData {
}

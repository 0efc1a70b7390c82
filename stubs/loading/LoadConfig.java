// Stands in for loading.LoadConfig (the measurement SDK is not served): the third value SharedState
// kind 4 (the interpreter's binder of one argument) is built with; the copied case reads no member
// of it.
package loading;

public interface LoadConfig {
}

// Stands in for d6.t_2, a pending result of the Cast SDK's media channel under its shrunk name:
// f(result) sets the result once; a second result throws IllegalStateException.
package d6;

public class t_2 {
    private Object result;

    public synchronized void f(Object value) {
        if (result != null) {
            throw new IllegalStateException("Result already set");
        }
        result = value;
    }

    public synchronized Object result() {
        return result;
    }
}

// Stands in for datatransport's Uploader under its shrunk name e_2: i = the event store it uploads from.
package v5;

public final class e_2 {
    public final w5.d_2 i;

    public e_2(w5.d_2 store) {
        this.i = store;
    }
}

// Stands in for datatransport's Uploader under its shrunk name e_2: c = the event store it uploads
// from, i = the store that counts dropped events (the library gives both the one SQLite store).
package v5;

public final class e_2 {
    public final w5.d_2 i;
    public final w5.d_2 c;

    public e_2(w5.d_2 store) {
        this.i = store;
        this.c = store;
    }
}

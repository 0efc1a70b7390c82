// Stands in for datatransport's EventStore interface under its shrunk name d_2 (g_2 is one).
package w5;

public interface d_2 {
}

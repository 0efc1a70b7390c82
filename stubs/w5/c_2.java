// Stands in for datatransport's ClientHealthMetricsStore under its shrunk name c_2 (g_2 is one).
package w5;

public interface c_2 {
}

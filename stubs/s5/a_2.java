// Stands in for datatransport's ClientMetrics under its shrunk name a_2 (metrics.ClientMetrics is
// one); e = the value a metric starts at.
package s5;

public abstract class a_2 {
    public static final int e = 0;
}

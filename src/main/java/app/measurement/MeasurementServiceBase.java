/*
 * Abstract base type that implements i2_2 and adds no members.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.i2_2;

public abstract class MeasurementServiceBase implements i2_2 {
}

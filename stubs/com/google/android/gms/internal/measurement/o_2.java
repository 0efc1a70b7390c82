// Stands in for com.google.android.gms.internal.measurement.o_2 (the measurement SDK is not
// served): a value of its small script interpreter, as SharedState kind 4 binds one to a name.
// No member of it is read here.
package com.google.android.gms.internal.measurement;

public interface o_2 {
}

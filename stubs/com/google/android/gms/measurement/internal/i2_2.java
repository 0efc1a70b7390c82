// Stands in for com.google.android.gms.measurement.internal.i2_2, the Play services measurement
// SDK's internal service interface under its shrunk name (the scion's API that
// app.measurement.MeasurementServiceWrapper hands every call on through): event parameter limits,
// user properties, conditional user properties, events logged, the current screen and the app
// instance's ids. Only the members the wrapper forwards.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface i2_2 {
    /** The maximum number of user properties (or parameters) allowed for an event name. */
    int zza(String eventName);

    /** The user properties of an origin and prefix, with internal ones when asked. */
    Map zza(String origin, String propertyNamePrefix, boolean includeInternal);

    /** The conditional user properties of an origin and name prefix. */
    List zza(String origin, String propertyNamePrefix);

    /** Logs an event of an origin with its parameters. */
    void zza(String origin, String name, Bundle params);

    /** Clears a conditional user property. */
    void zzb(String name, String origin, Bundle params);

    /** Sets a conditional user property. */
    void zza(Bundle conditionalUserProperty);

    /** Starts an ad unit exposure. */
    void zzb(String adUnitId);

    /** Ends an ad unit exposure. */
    void zzc(String adUnitId);

    /** A new event id. */
    long zzf();

    /** The app instance id. */
    String zzg();

    /** The current screen's name. */
    String zzh();

    /** The current screen's class. */
    String zzi();

    /** The Google app id. */
    String zzj();
}

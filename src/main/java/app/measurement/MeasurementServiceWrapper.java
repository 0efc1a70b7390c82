/*
 * Forwards every i2_2 call unchanged to a delegate given at construction and returns the
 * delegate's result where there is one. The wrapper keeps no state and adds no logic, so results,
 * null handling and exceptions all come from the delegate. A null delegate makes each call throw
 * NullPointerException.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.i2_2;

import java.util.List;
import java.util.Map;

/**
 * The class and all its overrides are final, so subclassing cannot change the forwarding.
 */
public final class MeasurementServiceWrapper extends MeasurementServiceBase {


    /**
     * Assigned once in the constructor and never replaced, so every call reaches the same object.
     */
    public final i2_2 delegate;

    public MeasurementServiceWrapper(i2_2 delegate) {
        this.delegate = delegate;
    }


    @Override
    public final int zza(String eventName) {
        return delegate.zza(eventName);
    }


    @Override
    public final Map zza(String eventName, String message, boolean bool) {
        return delegate.zza(eventName, message, bool);
    }


    @Override
    public final List zza(String eventName1, String eventName2) {
        return delegate.zza(eventName1, eventName2);
    }

    @Override
    public final void zza(String eventName, String message, Bundle bundle) {
        delegate.zza(eventName, message, bundle);
    }


    @Override
    public final void zzb(String eventName1, String eventName2, Bundle bundle) {
        delegate.zzb(eventName1, eventName2, bundle);
    }


    @Override
    public final void zza(Bundle bundle) {
        delegate.zza(bundle);
    }


    @Override
    public final void zzb(String message) {
        delegate.zzb(message);
    }


    @Override
    public final void zzc(String message) {
        delegate.zzc(message);
    }

    @Override
    public final long zzf() {
        return delegate.zzf();
    }


    @Override
    public final String zzg() {
        return delegate.zzg();
    }


    @Override
    public final String zzh() {
        return delegate.zzh();
    }


    @Override
    public final String zzi() {
        return delegate.zzi();
    }


    @Override
    public final String zzj() {
        return delegate.zzj();
    }
}

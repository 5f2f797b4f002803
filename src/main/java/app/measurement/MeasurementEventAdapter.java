/*
 * Adapts a zzee object from the measurement library to the zzie interface by forwarding every call
 * to it. The adapter keeps no state except the delegate, which is fixed at construction. Method
 * names differ between the two sides, e.g. zzg forwards to zzh, zzh to zzl and zzu to zzB. The
 * call inside each method is the only record of which delegate method serves which interface
 * method. Arguments and return values pass through unchanged and in the same order.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzgy;
import com.google.android.gms.measurement.internal.zzgz;
import com.google.android.gms.measurement.internal.zzie;

import java.util.List;
import java.util.Map;

public final class MeasurementEventAdapter implements zzie {
    public final zzee delegate;

    public MeasurementEventAdapter(zzee delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final Object zzg(int i) {
        return this.delegate.zzh(i);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzl();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzo();
    }

    @Override
    public final List zzm(String str, String str2) {
        return this.delegate.zzp(str, str2);
    }

    /**
     * The boolean flag is passed through after both strings, unchanged.
     */
    @Override
    public final Map zzo(String str, String str2, boolean flag) {
        return this.delegate.zzq(str, str2, flag);
    }

    @Override
    public final void zzp(String str) {
        this.delegate.zzu(str);
    }

    @Override
    public final void zzq(String str, String str2, Bundle bundle) {
        this.delegate.zzv(str, str2, bundle);
    }

    @Override
    public final void zzr(String str) {
        this.delegate.zzw(str);
    }

    @Override
    public final void zzs(String str, String str2, Bundle bundle) {
        this.delegate.zzy(str, str2, bundle);
    }

    @Override
    public final void zzt(String str, String str2, Bundle bundle, long l) {
        // The long argument is passed through after the bundle, unchanged.
        this.delegate.zzz(str, str2, bundle, l);
    }

    @Override
    public final void zzu(zzgz zzgz) {
        this.delegate.zzB(zzgz);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzD(bundle);
    }

    @Override
    public final void zzw(zzgy zzgy) {
        this.delegate.zzJ(zzgy);
    }

    @Override
    public final void zzx(zzgz zzgz) {
        this.delegate.zzO(zzgz);
    }
}

/*
 * Bridges a supplied LocationSource to the zzj callbacks: activate wraps the incoming zzaj in a
 * zzl built with this object and passes it to the source, and deactivate is forwarded directly.
 */
package com.google.android.gms.maps;

final class zzt extends com.google.android.gms.maps.internal.zzj {
    final LocationSource zza;

    public zzt(GoogleMap googleMap, LocationSource source) {
        super();
        this.zza = source;
    }

    @Override
    public final void activate(com.google.android.gms.maps.internal.zzaj delegate) {
        // A new zzl is created on every activate call, so the source receives a different object
        // each time it is activated.
        zzl listener = new zzl(this, delegate);
        this.zza.activate(listener);
    }

    @Override
    public final void deactivate() {
        this.zza.deactivate();
    }
}

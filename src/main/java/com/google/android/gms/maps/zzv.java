/*
 * Passes the integer reason from each zzb callback unchanged to the stored
 * OnCameraMoveStartedListener.
 */
package com.google.android.gms.maps;

final class zzv extends com.google.android.gms.maps.internal.zzu {
    final GoogleMap.OnCameraMoveStartedListener zza;

    public zzv(GoogleMap googleMap, GoogleMap.OnCameraMoveStartedListener listener) {
        super();
        this.zza = listener;
    }

    @Override
    public final void zzb(int reason) {
        // The reason is neither checked nor mapped, so any int value reaches the listener as
        // received.
        this.zza.onCameraMoveStarted(reason);
    }
}

/*
 * Converts each argument-free zzb callback into an onCameraIdle call on the stored
 * OnCameraIdleListener.
 */
package com.google.android.gms.maps;

final class zzy extends com.google.android.gms.maps.internal.zzo {
    final GoogleMap.OnCameraIdleListener zza;

    public zzy(GoogleMap googleMap, GoogleMap.OnCameraIdleListener listener) {
        super();
        this.zza = listener;
    }

    @Override
    public final void zzb() {
        this.zza.onCameraIdle();
    }
}

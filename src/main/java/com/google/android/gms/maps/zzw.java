/*
 * Converts each argument-free zzb callback into an onCameraMove call on the stored
 * OnCameraMoveListener.
 */
package com.google.android.gms.maps;

final class zzw extends com.google.android.gms.maps.internal.zzs {
    final GoogleMap.OnCameraMoveListener zza;

    public zzw(GoogleMap googleMap, GoogleMap.OnCameraMoveListener listener) {
        super();
        this.zza = listener;
    }

    @Override
    public final void zzb() {
        this.zza.onCameraMove();
    }
}

/*
 * Converts each argument-free zzb callback into an onCameraMoveCanceled call on the stored
 * OnCameraMoveCanceledListener.
 */
package com.google.android.gms.maps;

final class zzx extends com.google.android.gms.maps.internal.zzq {
    final GoogleMap.OnCameraMoveCanceledListener zza;

    public zzx(GoogleMap googleMap, GoogleMap.OnCameraMoveCanceledListener listener) {
        super();
        this.zza = listener;
    }

    @Override
    public final void zzb() {
        this.zza.onCameraMoveCanceled();
    }
}

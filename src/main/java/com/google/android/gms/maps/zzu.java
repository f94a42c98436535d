/*
 * Forwards each CameraPosition delivered through zzb, unchanged, to the stored
 * OnCameraChangeListener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

final class zzu extends com.google.android.gms.maps.internal.zzm {
    /**
     * Set once at construction; every callback goes to this single listener.
     */
    final GoogleMap.OnCameraChangeListener zza;

    public zzu(GoogleMap googleMap, GoogleMap.OnCameraChangeListener listener) {
        super();
        this.zza = listener;
    }

    @Override
    public final void zzb(CameraPosition cameraPosition) {
        this.zza.onCameraChange(cameraPosition);
    }
}

/*
 * Forwards the LatLng from each zzb callback, without copying or checking it, to the stored
 * OnMapClickListener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class zzz extends com.google.android.gms.maps.internal.zzam {
    final GoogleMap.OnMapClickListener zza;

    public zzz(GoogleMap googleMap, GoogleMap.OnMapClickListener listener) {
        super();
        this.zza = listener;
    }

    @Override
    public final void zzb(LatLng latLng) {
        this.zza.onMapClick(latLng);
    }
}

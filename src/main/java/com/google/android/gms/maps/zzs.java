/*
 * Relays map capability changes: each zzb call wraps the received zzag object in a new
 * MapCapabilities and hands it to the stored OnMapCapabilitiesChangedListener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MapCapabilities;

final class zzs extends com.google.android.gms.maps.internal.zzak {
    final GoogleMap.OnMapCapabilitiesChangedListener zza;

    public zzs(GoogleMap googleMap, GoogleMap.OnMapCapabilitiesChangedListener listener) {
        super();
        this.zza = listener;
    }

    @Override
    public final void zzb(com.google.android.gms.internal.maps.zzag capabilities) {
        // A new MapCapabilities is built for every notification rather than reused.
        MapCapabilities mapCapabilities = new MapCapabilities(capabilities);
        this.zza.onMapCapabilitiesChanged(mapCapabilities);
    }
}

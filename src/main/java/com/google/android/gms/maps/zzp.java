/*
 * Forwards each zzb callback to the stored OnPolylineClickListener, converting the received zzar
 * object into a public Polyline first.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzbi;
import com.google.android.gms.maps.model.Polyline;

final class zzp extends zzbi {
    final GoogleMap.OnPolylineClickListener zza;

    public zzp(GoogleMap googleMap, GoogleMap.OnPolylineClickListener listener) {
        super();
        this.zza = listener;
    }

    @Override
    public final void zzb(com.google.android.gms.internal.maps.zzar polyline) {
        // A fresh Polyline is created per click, so two clicks on one line give separate
        // instances.
        Polyline clickedPolyline = new Polyline(polyline);
        this.zza.onPolylineClick(clickedPolyline);
    }
}

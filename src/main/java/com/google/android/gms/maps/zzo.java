/*
 * Turns each zzb callback into an OnPolygonClickListener call, first building a public Polygon
 * from the received zzao object.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzbg;
import com.google.android.gms.maps.model.Polygon;

final class zzo extends zzbg {
    final GoogleMap.OnPolygonClickListener zza;

    public zzo(GoogleMap googleMap, GoogleMap.OnPolygonClickListener listener) {
        super();
        this.zza = listener;
    }

    @Override
    public final void zzb(com.google.android.gms.internal.maps.zzao polygon) {
        // Each call builds a new Polygon, so repeated clicks on the same shape deliver distinct
        // instances.
        Polygon clickedPolygon = new Polygon(polygon);
        this.zza.onPolygonClick(clickedPolygon);
    }
}

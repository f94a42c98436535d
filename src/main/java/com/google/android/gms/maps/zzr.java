/*
 * Passes each PointOfInterest received through zzb straight to the stored OnPoiClickListener,
 * without building any wrapper object.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.zzbe;
import com.google.android.gms.maps.model.PointOfInterest;

final class zzr extends zzbe {
    final GoogleMap.OnPoiClickListener zza;

    public zzr(GoogleMap googleMap, GoogleMap.OnPoiClickListener listener) {
        super();
        this.zza = listener;
    }

    @Override
    public final void zzb(PointOfInterest pointOfInterest) throws RemoteException {
        // Anything the listener throws propagates to the caller of zzb.
        this.zza.onPoiClick(pointOfInterest);
    }
}

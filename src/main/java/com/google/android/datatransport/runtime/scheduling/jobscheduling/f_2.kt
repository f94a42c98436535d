package com.google.android.datatransport.runtime.scheduling.jobscheduling

import app.map.MapHolder
import com.google.android.gms.maps.GoogleMap

/** The address map's camera idle listener: onStopMove gets where the camera stopped. */
class f_2(private val onStopMove: (Double, Double) -> Unit, private val holder: MapHolder) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        onStopMove(holder.latitude, holder.longitude)
    }
}

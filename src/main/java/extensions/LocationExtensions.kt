package extensions

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import location.hasFineLocationPermission

/** Whether the app may read the precise location. */
val Context.hasFineLocationPermission: Boolean
    get() = hasFineLocationPermission()

/**
 * The newest location any enabled provider still has, without asking for a new one; null without
 * the fine location permission or when no provider has one.
 */
val Context.lastKnownLocation: Location?
    @SuppressLint("MissingPermission")
    get() {
        if (!hasFineLocationPermission()) return null
        val manager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }

/*
 * Opens the map centred on a device location. MapCoordinates and a flow id are required, and the
 * location is checked first. The radius and timestamp are optional, and all four values go to
 * LocationMapFragmentFactory for the tagged fragment.
 */
package es.bridavia.tienda.modules.address.activity

import android.os.Build
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import fragments.LocationMapFragmentFactory
import app.injection2.InjectedActivityBase

public class LocationMapActivity : InjectedActivityBase(14) {
    override fun initViews() {
        val address =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("extra.LOCATION", MapCoordinates::class.java)
            } else {
                intent.getSerializableExtra("extra.LOCATION") as? MapCoordinates
            }
        if (address == null) {
            reportMissingExtra("extra.LOCATION")
            return
        }
        val flowId = stringExtraOrReport("extra.FLOW_ID") ?: return
        // Absent extras fall back to 0.0f and 0L. A missing radius or timestamp therefore reaches
        // the fragment as zero and is never reported, unlike the location and the flow id.
        val radius = intent.getFloatExtra("extra.LOCATION_RADIUS", 0.0f)
        val timestamp = intent.getLongExtra("extra.LOCATION_TIMESTAMP", 0L)
        showFragmentOnce(
            "es.bridavia.tienda.modules.address.fragment.LocationMapFragment",
            android.R.id.content,
            LocationMapFragmentFactory(
                address,
                flowId,
                radius,
                timestamp,
            ),
        )
    }

    public companion object {
        public const val DEFAULT_FLAGS: Int = 0
    }
}

/*
 * Bundles three no-argument actions for the address map screen into one function object, chosen by
 * kind: 0 reports an inaccurate location and shows a warning dialog, 1 passes the camera's settled
 * position to the presenter, and any other value toggles the map type. Every branch casts the
 * fragment's presenter to AddressMapPresenter and its map to GoogleMapCamera, so both must be set
 * before the action runs. State lives in the presenter: the toggle branch writes presenter.mapType
 * and then reads it back to restyle the view, so that write must stay ahead of the restyling.
 */
package es.bridavia.tienda.modules.address.fragment

import android.widget.ImageView
import android.widget.TextView
import analytics.events.FlowEvent
import analytics.InaccurateLocationEvent
import androidx.core.content.ContextCompat
import com.android.volley.toolbox.f_2
import com.google.android.gms.maps.GoogleMap
import databinding.AddressMapBinding
import app.dialogs.InaccurateAddressDialog
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.modules.addresses.AddressMapPresenter
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import io.sentry.util.k_2
import app.map.GoogleMapCamera

/**
 * kind is fixed at construction and picks the branch on every invoke; a handled path returns Unit,
 * while a path that reaches k_2.b() returns null.
 */
class AddressMapAction(
    val fragment: AddressMapFragment,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val presenter = fragment.presenter as AddressMapPresenter
                // The coordinates are the camera's current center when the action runs, not the
                // presenter's address, so the event records where the map is pointing.
                val coordinates = MapCoordinates(
                    (fragment.map as GoogleMapCamera).latitude,
                    (fragment.map as GoogleMapCamera).longitude
                )
                (presenter.view as BaseMvpFragment<*, *, *>?)?.hideLoadingDialog()
                // The event carries the presenter's address next to the camera coordinates, plus
                // the address source and country code.
                presenter.dependencies.apiClient.track(
                    InaccurateLocationEvent(
                        presenter.address,
                        coordinates,
                        presenter.addressSource,
                        presenter.countryCode
                    )
                )
                (presenter.view as AddressMapFragment?)?.let { view ->
                    val context = view.requireContext()
                    val childFragmentManager = view.childFragmentManager
                    // The lookup uses the same tag that show uses below, so while a dialog with
                    // that tag is attached a repeated call shows nothing new and dialogs do not
                    // stack.
                    if (childFragmentManager.findFragmentByTag("ba.p") == null) {
                        val dialog = InaccurateAddressDialog()
                        // The icon, title, subtitle and button text are passed to f_2.f; the
                        // nulls, flags and trailing number are passed exactly as they stand.
                        dialog.arguments = f_2.f(
                            R.drawable.ic_no_location,
                            null,
                            context.getString(R.string.map_dialog_title),
                            context.getString(R.string.map_dialog_subtitle),
                            context.getString(R.string.map_dialog_button),
                            null,
                            false,
                            false,
                            325
                        )
                        dialog.show(childFragmentManager, "ba.p")
                    }
                }
                return Unit
            }
            1 -> {
                val presenter = fragment.presenter as AddressMapPresenter
                val coordinates = MapCoordinates(
                    (fragment.map as GoogleMapCamera).latitude,
                    (fragment.map as GoogleMapCamera).longitude
                )
                val zoom = (fragment.map as GoogleMapCamera).zoom
                // The confirm button's enabled state is read here, so the presenter gets the UI
                // state as of this idle event together with position and zoom.
                presenter.onCameraIdle(
                    coordinates,
                    zoom,
                    (fragment.binding as AddressMapBinding).confirmButton.isEnabled
                )
                return Unit
            }
            else -> {
                val presenter = fragment.presenter as AddressMapPresenter
                // Toggles between the default and the satellite map type
                val type = when (presenter.mapType.ordinal) {
                    // Ordinal 0 flips to SATELLITE and ordinal 1 to DEFAULT; any other ordinal
                    // returns null before anything is stored, tracked or redrawn.
                    0 -> AddressMapPresenter.MapType.SATELLITE
                    1 -> AddressMapPresenter.MapType.DEFAULT
                    else -> {
                        k_2.b()
                        return null
                    }
                }
                // The new type is stored before tracking and before the view update, which reads
                // mapType again to choose its styling.
                presenter.mapType = type
                presenter.dependencies.apiClient.track(
                    FlowEvent(
                        type.analyticsName(),
                        presenter.countryCode,
                        9
                    )
                )
                // Ordinal 0 sets MAP_TYPE_NORMAL with the satellite-type label and stroke icon,
                // ordinal 1 sets MAP_TYPE_HYBRID with the default-type label and filled icon; the
                // view is skipped when the presenter has none.
                when (presenter.mapType.ordinal) {
                    0 -> {
                        (presenter.view as AddressMapFragment?)?.let { view ->
                            (view.map as GoogleMapCamera).googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                            ((view.binding as AddressMapBinding).mapTypeButton.title as TextView)
                                .setText(ContextCompat.getString(view.requireContext(), R.string.map_satellite_type_button))
                            ((view.binding as AddressMapBinding).mapTypeButton.icon as ImageView)
                                .setImageResource(R.drawable.ic_map_stroke)
                        }
                    }
                    1 -> {
                        (presenter.view as AddressMapFragment?)?.let { view ->
                            (view.map as GoogleMapCamera).googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID)
                            ((view.binding as AddressMapBinding).mapTypeButton.title as TextView)
                                .setText(ContextCompat.getString(view.requireContext(), R.string.map_default_type_button))
                            ((view.binding as AddressMapBinding).mapTypeButton.icon as ImageView)
                                .setImageResource(R.drawable.ic_map_filled)
                        }
                    }
                    else -> {
                        k_2.b()
                        return null
                    }
                }
                // The marker state is applied again after the switch: ordinal 0 calls
                // onMarkerRisen and ordinal 1 onMarkerPinned. Any other ordinal reaches k_2.b()
                // and returns null, after the map type has already been changed and tracked.
                when (presenter.markerStatus.ordinal) {
                    0 -> {
                        presenter.onMarkerRisen()
                        return Unit
                    }
                    1 -> {
                        presenter.onMarkerPinned()
                        return Unit
                    }
                }
                k_2.b()
                return null
            }
        }
    }
}

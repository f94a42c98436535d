package es.bridavia.tienda.modules.address.fragment

import analytics.NamedProperties
import android.os.Bundle
import app.analytics2.CustomFlowType
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.addresses.AddressMapPresenter

/** The address being placed on the map. */
val AddressMapPresenter.address: SuggestedAddress? get() = suggestedAddress

/** The map flow the address came from. */
val AddressMapPresenter.addressSource: CustomFlowType? get() = dispatchers

/** The map type's name in the analytics events. */
fun AddressMapPresenter.MapType.analyticsName(): String = when (this) {
    AddressMapPresenter.MapType.DEFAULT -> "default"
    AddressMapPresenter.MapType.SATELLITE -> "satellite"
}

/** The map screen's view event, with the flow id. */
class AddressMapScreenEvent(val flowId: String?) : NamedProperties() {
    override fun name2(): String = "address_map_view"

    override fun properties(): Map<String, Any?>? = mapOf("flow_id" to flowId)
}

/** The map screen's view event under the name the map's setup tracks it by (28: the address map). */
fun ScreenEvent(flowId: String?, screen: Int): NamedProperties = AddressMapScreenEvent(flowId)

/** Runs the back press's action. */
class BackPressHandler {
    fun handle(action: kotlin.jvm.functions.Function0<*>) {
        action.invoke()
    }
}

/** Where the map's back press goes. */
val AddressMapFragment.backPressHandler: BackPressHandler get() = BackPressHandler()

/**
 * A step that takes the result a Play services task or the back press hands back, one of
 * AddressFragmentCallback's kinds (1: the address search's location, 2: the location map's back).
 */
open class FragmentCallback(fragment: es.bridavia.tienda.common.view.fragment.BaseMvpFragment<*, *, *>, kind: Int) : (Any?) -> Any? {
    private val callback = AddressFragmentCallback(fragment, kind)

    override fun invoke(result: Any?): Any? = callback.invoke(result)
}

/**
 * The dialog results of the address map: kind 1 is the inaccurate address dialog, whose
 * acknowledgement sets the map up (camera listeners, buttons, back press).
 */
class DialogResultListener(private val fragment: AddressMapFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = AddressMapLocationListener(fragment, kind).invoke(result ?: Bundle())
}

/** The device's current location for the address map: the map moves there. */
class CurrentLocationCallback(fragment: AddressMapFragment, kind: Int) : AddressMapLocationListener(fragment, kind)

/** The device's current location for the address search: the location map opens there. */
class ListLocationCallback(fragment: AutocompletedAddressListFragment, kind: Int) : FragmentCallback(fragment, kind)

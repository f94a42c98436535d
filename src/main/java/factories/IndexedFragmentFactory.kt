package factories

import androidx.fragment.app.Fragment
import es.bridavia.tienda.modules.address.activity.AddressMapActivity
import es.bridavia.tienda.modules.address.fragment.AddressMapFragment

/**
 * Makes a screen's fragment from what its activity read (27: the address map, from its Params:
 * "address", "bounds", "flow" and "flow_id").
 */
class IndexedFragmentFactory(private val input: Any?, private val index: Int) : () -> Fragment {
    override fun invoke(): Fragment = when (index) {
        else -> {
            val params = input as AddressMapActivity.Params
            AddressMapFragment().apply {
                arguments = bundles.BundleBuilder.bundleOf(
                    "address" to params.suggestedAddress,
                    "bounds" to params.bounds,
                    "flow" to params.flow,
                    "flow_id" to params.flowId,
                )
            }
        }
    }
}

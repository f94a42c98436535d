/*
 * Opens the address form for entering an address by hand, using the keys "address" and "flow_id".
 * The form is built by AddressFormFragmentFactory with the value 1.
 */
package es.bridavia.tienda.modules.address.activity

import android.os.Build
import es.bridavia.tienda.model.profile.SuggestedAddress
import fragments.AddressFormFragmentFactory
import app.injection2.InjectedActivityBase

public class ManuallyAddressFormActivity : InjectedActivityBase(15) {
    override fun initViews() {
        // A missing or mistyped address does not stop the screen. The form starts instead from a
        // SuggestedAddress made with its no-argument constructor.
        val address =
            (
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("address", SuggestedAddress::class.java)
                } else {
                    intent.getSerializableExtra("address") as? SuggestedAddress
                }
            ) ?: SuggestedAddress()
        val flowId = stringExtraOrReport("flow_id") ?: return
        showFragmentOnce(
            "es.bridavia.tienda.modules.address.fragment.q0",
            android.R.id.content,
            AddressFormFragmentFactory(address, flowId, 1),
        )
    }

    public companion object {
        public const val DEFAULT_FLAGS: Int = 0
    }
}

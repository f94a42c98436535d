/*
 * Hosts AutofilledAddressFormFragment over the whole content area and registers an
 * AutofilledAddressFormModule built from the SuggestedAddress passed in the intent.
 */
package es.bridavia.tienda.modules.address.activity

import es.bridavia.tienda.model.profile.SuggestedAddress
import l5.AddressFormConfig
import l5.AutofilledAddressFormModule
import app.base.BaseActivity
import m5.AutofilledAddressFormFragment

class AutofilledAddressFormActivity : BaseActivity() {

    public override fun loadSuggestedAddress() {
        // Without an "address" extra a default SuggestedAddress() is used, so the module is still
        // created.
        val address: SuggestedAddress =
            intent.getSerializableExtra("address") as SuggestedAddress? ?: SuggestedAddress()
        val appComponent = this.appComponent
        // The module is registered with its own class as the key.
        registerComponent(
            AutofilledAddressFormModule::class.java, AutofilledAddressFormModule(
                AddressFormConfig(address),
                appComponent
            )
        )
    }

    public override fun initFragments() {
        addFragment(
            android.R.id.content,
            AutofilledAddressFormFragment(),
            "m5.q"
        )
    }
}

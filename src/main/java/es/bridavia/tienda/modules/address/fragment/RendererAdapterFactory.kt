/*
 * Packs several deferred actions into one function object. invoke switches on kind and casts
 * target to the type that branch expects, so the pair passed to the constructor must match or the
 * cast throws ClassCastException. Kinds 0 to 2 build a RendererAdapter whose registry maps item
 * types to renderers wired to presenter callbacks. Kind 3 decides whether the address form may
 * continue, kind 4 clears a field, and 5 or any other value passes the address field's text to a
 * presenter. Adapter branches return the adapter, and the others return Unit.
 */
package es.bridavia.tienda.modules.address.fragment

import app.adapters.RendererAdapter
import app.ui.binding.ClearableFieldBinding
import es.bridavia.tienda.databinding.FragmentAddressFormNewBinding as FormBinding
import bundles.BundleBuilder
import app.dialogs.ConfirmTownDialog
import es.bridavia.tienda.R
import es.bridavia.tienda.common.renderers.AddNewItemRenderer
import es.bridavia.tienda.common.view.recyclerview.renderers.ListHeaderRenderer
import es.bridavia.tienda.modules.address.renderers.AddressPickerRenderer
import es.bridavia.tienda.modules.addresses.AddressFormPresenter
import es.bridavia.tienda.modules.addresses.AddressFormView
import es.bridavia.tienda.modules.addresses.InputFormPresenter
import es.bridavia.tienda.modules.addresses.ZipCodePresenter
import es.bridavia.tienda.modules.delivery.renderers.AddressConfirmationRenderer
import es.bridavia.tienda.modules.profile.renderer.AddressRenderer
import events.UserIntentToUpdateAddressDetailsEvent
import fullwidth.AddressItem
import app.cart.model.CarouselDividerRenderable
import rendering.RendererRegistry
import app.section.actions.FullWidthSpanProvider

/**
 * kind picks the branch in invoke, and target stays untyped until that branch casts it.
 */
class RendererAdapterFactory(val target: Any, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val fragment = target as AddressConfirmationFragment
                val rendererRegistry = RendererRegistry(14)
                rendererRegistry.register(
                    AddressItem::class.java,
                    AddressConfirmationRenderer(fragment.presenter::onAddressClicked)
                )
                // The label is read from the fragment's resources, so the fragment must be
                // attached when invoke runs.
                rendererRegistry.register(
                    FullWidthSpanProvider::class.java,
                    AddNewItemRenderer(
                        fragment.getString(R.string.add_delivery_address),
                        fragment.presenter::onAddAddressButtonClicked
                    )
                )
                RendererAdapter(rendererRegistry)
            }
            1 -> {
                val fragment = target as AddressListFragment
                val rendererRegistry = RendererRegistry(14)
                rendererRegistry.register(AddressItem::class.java, AddressRenderer(fragment.presenter::onAddressClicked))
                rendererRegistry.register(CarouselDividerRenderable::class.java, ListHeaderRenderer())
                // This adapter is also handed the fragment's adapteeCollection, while kinds 0 and
                // 2 pass only the registry.
                RendererAdapter(rendererRegistry, fragment.adapteeCollection)
            }
            2 -> {
                val fragment = target as AddressPickerFragment
                val rendererRegistry = RendererRegistry(14)
                rendererRegistry.register(AddressItem::class.java, AddressPickerRenderer(fragment::onAddressSelected))
                rendererRegistry.register(
                    FullWidthSpanProvider::class.java,
                    AddNewItemRenderer(
                        fragment.getString(R.string.add_delivery_address),
                        fragment.presenter::onAddNewAddressButtonClicked
                    )
                )
                RendererAdapter(rendererRegistry)
            }
            3 -> {
                val fragment = target as AddressFormFragment
                // The keyboard is hidden and the intent is tracked before any check, so both
                // happen whether or not the user moves on.
                fragment.hideKeyboard()
                val presenter = fragment.presenter as AddressFormPresenter
                presenter.dependencies.analytics.track(
                    UserIntentToUpdateAddressDetailsEvent(presenter.address, presenter.profileId)
                )

                val currentServiceId = presenter.locationProvider.locationState.value.serviceId

                // The user may continue if the address is new, if the current service id equals
                // the fixed code, or if it equals the address's postal code. For example, an
                // existing address with postal code "08001" and service id "08001" continues, but
                // the same address with service id "28001" falls through to the town confirmation.
                val isInterventionAreaValid = (presenter.isNewAddress ||
                        currentServiceId == "46004" ||
                        currentServiceId == presenter.address.postalCode)

                if (isInterventionAreaValid) {
                    presenter.navigateToNextScreenOrRequestConfirmation()
                } else {
                    val town = presenter.address.town
                    // Without a town, nothing is shown and the action ends with no feedback.
                    if (town != null) {
                        val view = presenter.view as AddressFormView?
                        if (view != null) {
                            val childFragmentManager = (view as AddressFormFragment).childFragmentManager
                            // Ask the user to confirm the town, unless the dialog is already shown
                            if (childFragmentManager.findFragmentByTag("ba.k") == null) {
                                val dialog = ConfirmTownDialog()
                                dialog.arguments = BundleBuilder.of("town" to town)
                                // commitAllowingStateLoss lets the dialog be added even after the
                                // fragment's state has been saved, and in that case it may not
                                // survive a restore.
                                childFragmentManager.beginTransaction()
                                    .add(dialog, "ba.k")
                                    .commitAllowingStateLoss()
                            }
                        }
                    }
                }
                // Action branches return Unit so that every branch still yields Any.
                Unit
            }
            4 -> {
                (target as ClearableFieldBinding).editText.setText("")
                Unit
            }
            5 -> {
                val fragment = target as InputFormFragment
                val presenter = fragment.presenter as InputFormPresenter
                // The fragment's binding is cast to the form binding, and the current address text
                // goes to the presenter. The else branch does the same for a zip-code fragment.
                presenter.onAddressTextChanged((fragment.binding as FormBinding).addressField.text)
                Unit
            }
            else -> {
                val fragment = target as ZipCodeFragment
                val presenter = fragment.presenter as ZipCodePresenter
                presenter.onAddressTextChanged((fragment.binding as FormBinding).addressField.text)
                Unit
            }
        }
    }
}

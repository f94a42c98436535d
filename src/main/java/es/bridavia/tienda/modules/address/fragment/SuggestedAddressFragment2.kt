/*
 * Builds a SuggestedAddressPresenter from the fragment arguments and wires the postal code field
 * to it. onAttachReady reads a serialized SuggestedAddress under "address" and a flow id under
 * "flow_id". It takes the repository, session and presenter dependencies from the app component of
 * the injected factory. setupViews then sends each text change to the presenter. When the field
 * loses focus, it reports a postal code taken from the presenter's form data.
 */
package es.bridavia.tienda.modules.address.fragment

import android.os.Bundle
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.addresses.AddressFormView3
import es.bridavia.tienda.modules.addresses.SuggestedAddressPresenter
import javax.inject.Inject
import app.di.ComponentFactory
import es.bridavia.tienda.databinding.FragmentAddressFormNewBinding as FormBinding
class SuggestedAddressFragment2 : HiltAddressFormEditBase<SuggestedAddressPresenter, AddressFormView3>(),
    AddressFormView3 {

    @Inject lateinit var factory: ComponentFactory

    override fun onAttachReady() {
        val extras: Bundle = requireArguments()

        // From API 33 the typed getSerializable is used, and older versions cast the result. In
        // both branches a missing "address" argument throws instead of yielding null.
        val suggestedAddress =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                requireNotNull(extras.getSerializable("address", SuggestedAddress::class.java))
            } else {
                extras.getSerializable("address") as SuggestedAddress
            }

        // A missing "flow_id" fails here with IllegalArgumentException before any presenter
        // exists.
        val flowId = requireNotNull(extras.getString("flow_id"))

        presenter = with(factory.component.appComponent) {
            SuggestedAddressPresenter(
                suggestedAddress = suggestedAddress,
                flowId = flowId,
                profileRepository = profileRepository.get(),
                sessionManager = sessionManager.get(),
                presenterDependencies = presenterDependencies.get()
            )
        }
    }

    override fun setupViews() {
        super.setupViews()
        (binding as FormBinding).postalCodeField.addOnTextChangedListener {
            presenter?.onPostalCodeValueChanged()
        }
        (binding as FormBinding).postalCodeField.setOnFocusChangeListener { _, hasFocus ->
            presenter?.observableOptions?.value?.isPostalCodeFieldEnabled?.run {
                if (!hasFocus) {
                    // When the field is enabled, its text is replaced by the form data's postal
                    // code (null becomes empty), and the field's resulting text is reported.
                    if (this) {
                        (binding as FormBinding).postalCodeField.setTextWithoutWatcher(presenter?.mutableObservableFormData?.value?.address?.postalCode.orEmpty())
                        presenter?.onPostalCodeFieldUnfocused(
                            (binding as FormBinding).postalCodeField.getInputText().toString()
                        )
                    } else {
                        // When the field is disabled, the validation UI is refreshed and the form
                        // data's postal code is reported directly.
                        presenter?.updateValidationUI()
                        presenter?.onPostalCodeFieldUnfocused(presenter?.mutableObservableFormData?.value?.address?.postalCode.orEmpty())
                    }

                }
            }
        }
    }
}

package es.bridavia.tienda.modules.address.fragment

import databinding.TextAreaBinding
import es.bridavia.tienda.common.view.widgets.InputText
import es.bridavia.tienda.common.view.widgets.TextArea
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.addresses.AddressFormPresenter

/** The address form's street field click (0) and clear icon (1), under the name the form uses. */
typealias AddressFormClickListener = AddressFieldClickListener

/** Runs listener with the field's text after each change. */
fun InputText.addTextChangedListener(listener: (String) -> Unit) = setOnTextChangedListener { text, _ -> listener(text) }

/** Runs listener after each change of the field's text. */
fun InputText.addOnTextChangedListener(listener: () -> Unit) = setOnTextChangedListener { _, _ -> listener() }

/** Runs action after each change of the field's text (the street field re-reads it). */
fun InputText.onErrorChange(action: kotlin.jvm.functions.Function0<*>) = setOnTextChangedListener { _, _ -> action.invoke() }

/** Puts the text in the field (the change handlers see an unchanged value and do nothing). */
fun InputText.setTextWithoutWatcher(value: String) {
    if (value != text) text = value
}

fun InputText.getInputText(): CharSequence = text

/** The comments field's views, under the name the form reaches its EditText by. */
val TextArea.viewBinding: TextAreaBinding get() = binding

/** What the suggested address form shows of its fields. */
class AddressFormOptions(val isPostalCodeFieldEnabled: Boolean)

/** The address the form holds. */
class AddressFormData(val address: SuggestedAddress)

/** A value the form reads. */
class AddressFormValue<T>(val value: T)

/** The postal code field stays editable in the suggested address form. */
val AddressFormPresenter.observableOptions: AddressFormValue<AddressFormOptions>
    get() = AddressFormValue(AddressFormOptions(true))

val AddressFormPresenter.mutableObservableFormData: AddressFormValue<AddressFormData>
    get() = AddressFormValue(AddressFormData(address))

/** Each postal code change already goes to onPostalCodeChanged. */
fun AddressFormPresenter.onPostalCodeValueChanged() {}

/** Leaving the postal code field: save is enabled again for the code as it stands. */
fun AddressFormPresenter.onPostalCodeFieldUnfocused(postalCode: String) = updateFormValidity()

fun AddressFormPresenter.updateValidationUI() = updateFormValidity()

/** Runs listener after each text change of any field inside the layout (the manual form's comments). */
fun android.view.ViewGroup.setListener(listener: () -> Any?) {
    for (i in 0 until childCount) {
        when (val child = getChildAt(i)) {
            is android.widget.EditText -> android.support.v4.media.session.a_2.c(child, text.TextChangeWatcher({ listener() }, 5))
            is android.view.ViewGroup -> child.setListener(listener)
        }
    }
}

/** The suggested address form's presenter, built from the form graph's providers. */
fun SuggestedAddressPresenter(
    suggestedAddress: SuggestedAddress,
    flowId: String,
    profileRepository: es.bridavia.tienda.repository.profile.AddressFormRepositoryImpl,
    sessionManager: session.SessionManager,
    presenterDependencies: es.bridavia.tienda.common.base.PresenterDependencies,
): es.bridavia.tienda.modules.addresses.SuggestedAddressPresenter =
    es.bridavia.tienda.modules.addresses.SuggestedAddressPresenter(suggestedAddress, flowId, profileRepository, sessionManager, presenterDependencies)

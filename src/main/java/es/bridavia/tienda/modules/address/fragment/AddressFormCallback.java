/*
 * Pushes the current text of one address form input into the form presenter each time it is
 * invoked as a no-argument Kotlin function. actionId picks the input: 0 number, 1 document, 2
 * postal code, 3 door/floor, and anything else the free text area. Branches 1 and the default
 * rebuild the presenter's SuggestedAddress through copy$default with a trimmed value, while the
 * others hand the raw text to presenter change handlers. Every branch returns Unit.
 */
package es.bridavia.tienda.modules.address.fragment;

import es.bridavia.tienda.databinding.FragmentAddressFormNewBinding;
import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.modules.addresses.AddressFormPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class AddressFormCallback implements Function0 {
    /**
     * Fixed at construction; the binding-first two-argument constructor always sets 2, which
     * selects the postal-code branch.
     */
    public final int actionId;
    public final AddressFormFragment fragment;
    public final FragmentAddressFormNewBinding binding;

    public AddressFormCallback(FragmentAddressFormNewBinding formBinding, AddressFormFragment addressFormFragment) {
        this.actionId = 2;
        this.binding = formBinding;
        this.fragment = addressFormFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        AddressFormFragment addressFormFragment = this.fragment;
        switch (i) {
            case 0:
                ((AddressFormPresenter) addressFormFragment.getPresenter()).onNumberChanged(this.binding.numberInput.getText());
                return unit;
            case 1: {
                AddressFormPresenter addressFormPresenter = (AddressFormPresenter) addressFormFragment.getPresenter();
                String text = this.binding.documentInput.getText();
                // getClass() throws NullPointerException on null text before trim runs, while the
                // text area branch below maps null to null instead.
                text.getClass();
                // Replaces the presenter's address with a copy that carries the trimmed document
                // text; the mask 2043 is passed to copy$default unchanged.
                addressFormPresenter.address = SuggestedAddress.copy$default(addressFormPresenter.address, null, null, StringsKt.trim(text).toString(), null, null, null, 2043);
                return unit;
            }
            case 2: {
                FragmentAddressFormNewBinding formBinding = this.binding;
                // Clearing the error before the presenter sees the new value means an error left
                // from an earlier value is not still shown while the new text is handled.
                formBinding.postalCodeInput.clearError();
                ((AddressFormPresenter) addressFormFragment.getPresenter()).onPostalCodeChanged(formBinding.postalCodeInput.getText());
                return unit;
            }
            case 3: {
                AddressFormPresenter addressFormPresenter2 = (AddressFormPresenter) addressFormFragment.getPresenter();
                FragmentAddressFormNewBinding formBinding = this.binding;
                // The presenter receives both the text and whether the door/floor input currently
                // has focus.
                addressFormPresenter2.onDoorFloorChanged(formBinding.doorFloorInput.getText(), formBinding.doorFloorInput.hasFocus());
                return unit;
            }
            default: {
                AddressFormPresenter addressFormPresenter3 = (AddressFormPresenter) addressFormFragment.getPresenter();
                String text3 = this.binding.textArea.getText();
                // Non-null text is trimmed, and null text is stored as null rather than as an
                // empty string; the mask 1983 is passed unchanged.
                addressFormPresenter3.address = SuggestedAddress.copy$default(addressFormPresenter3.address, null, null, null, null, null, text3 != null ? StringsKt.trim(text3).toString() : null, 1983);
                return unit;
            }
        }
    }

    /** The fragment's own form binding, read when the fragment's views exist. */
    public AddressFormCallback(AddressFormFragment addressFormFragment, int i) {
        // The binding is read from the fragment once, here, so the callback keeps that instance
        // even if the fragment later gets a new binding.
        this(addressFormFragment, (FragmentAddressFormNewBinding) addressFormFragment.binding, i);
    }

    /**
     * Main constructor; the other constructors delegate here or set the same three fields.
     */
    public AddressFormCallback(AddressFormFragment addressFormFragment, FragmentAddressFormNewBinding formBinding, int i) {
        this.actionId = i;
        this.fragment = addressFormFragment;
        this.binding = formBinding;
    }
}

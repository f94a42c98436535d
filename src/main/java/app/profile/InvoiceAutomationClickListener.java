/*
 * Handles the invoice automation screen's clicks, with mode choosing the role. Mode 0 reacts to
 * the automation switch by showing or resetting the email field. Any other value saves the current
 * email and switch state through the presenter. The switch branch reaches the fragment through the
 * presenter's view, so it does nothing while the presenter has no view; the save branch reads the
 * binding directly.
 */
package app.profile;

import android.view.View;

import app.ui.binding.InvoiceAutomationBinding;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.modules.profile.InvoiceAutomationPresenter;
import es.bridavia.tienda.modules.profile.InvoiceAutomationView;
import es.bridavia.tienda.modules.profile.fragment.InvoiceAutomationFragment;

import app.chat.serializers.LazyValueFactory;

public final class InvoiceAutomationClickListener implements View.OnClickListener {

    public final int mode;

    public final InvoiceAutomationFragment fragment;

    public InvoiceAutomationClickListener(InvoiceAutomationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        InvoiceAutomationFragment invoiceAutomationFragment = this.fragment;
        switch (mode) {
            case 0:
                // Typed as BasePresenter only to read its view field; the cast to
                // InvoiceAutomationPresenter still fails at once if the fragment holds another
                // presenter.
                BasePresenter invoiceAutomationPresenter = (InvoiceAutomationPresenter) invoiceAutomationFragment.getMvpPresenter();
                boolean isChecked = ((InvoiceAutomationBinding) invoiceAutomationFragment.binding).automationSwitch.isChecked();
                if (isChecked) {
                    InvoiceAutomationView invoiceAutomationView = (InvoiceAutomationView) invoiceAutomationPresenter.view;
                    if (invoiceAutomationView != null) {
                        // Switch turned on: the email field is configured with an empty value, its
                        // container is made visible (0) and the error text is hidden (8), and then
                        // emailField is passed to e_2.S.
                        InvoiceAutomationFragment invoiceAutomationFragment2 = (InvoiceAutomationFragment) invoiceAutomationView;
                        ((InvoiceAutomationBinding) invoiceAutomationFragment2.binding).emailField.configure("", false, new LazyValueFactory(invoiceAutomationFragment2, 9));
                        ((InvoiceAutomationBinding) invoiceAutomationFragment2.binding).emailContainer.setVisibility(0);
                        ((InvoiceAutomationBinding) invoiceAutomationFragment2.binding).errorText.setVisibility(8);
                        com.bumptech.glide.e_2.S(((InvoiceAutomationBinding) invoiceAutomationFragment2.binding).emailField);
                        return;
                    }
                    return;
                } else if (!isChecked) {
                    InvoiceAutomationView invoiceAutomationView2 = (InvoiceAutomationView) invoiceAutomationPresenter.view;
                    if (invoiceAutomationView2 != null) {
                        // Switch turned off: the typed email is cleared and the save button is
                        // enabled with no address entered. The error text and email container are
                        // hidden (8) and the keyboard is dismissed.
                        InvoiceAutomationFragment invoiceAutomationFragment3 = (InvoiceAutomationFragment) invoiceAutomationView2;
                        ((InvoiceAutomationBinding) invoiceAutomationFragment3.binding).emailInput.setText("");
                        ((InvoiceAutomationBinding) invoiceAutomationFragment3.binding).errorText.setVisibility(8);
                        ((InvoiceAutomationBinding) invoiceAutomationFragment3.binding).emailContainer.setVisibility(8);
                        ((InvoiceAutomationBinding) invoiceAutomationFragment3.binding).saveButton.setEnabled(true);
                        invoiceAutomationFragment3.hideKeyboard();
                        return;
                    }
                    return;
                } else {
                    io.sentry.util.k_2.b();
                    return;
                }
            default:
                InvoiceAutomationPresenter invoiceAutomationPresenter2 = (InvoiceAutomationPresenter) invoiceAutomationFragment.getMvpPresenter();
                boolean isChecked2 = ((InvoiceAutomationBinding) invoiceAutomationFragment.binding).automationSwitch.isChecked();
                // The email text is sent even when the switch is off. Turning the switch off
                // cleared the input, so saving afterwards calls modifyInvoiceAutomation("",
                // false).
                invoiceAutomationPresenter2.modifyInvoiceAutomation(String.valueOf(((InvoiceAutomationBinding) invoiceAutomationFragment.binding).emailInput.getText()), isChecked2);
                return;
        }
    }
}

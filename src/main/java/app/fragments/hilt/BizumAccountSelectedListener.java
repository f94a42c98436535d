/*
 * Spinner listener for the Bizum form. When a phone prefix item is picked, it passes that prefix
 * and the form's current input text to the ChangeToBizumFragment presenter's updateSubmitButton.
 * Clearing the selection does nothing.
 */
package app.fragments.hilt;

import android.view.View;
import android.widget.AdapterView;

import es.bridavia.tienda.modules.payments.ChangeToBizumPresenter;
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumFragment;

import es.bridavia.tienda.databinding.FragmentChangeToBizumBinding;
import phone.prefix.PhonePrefixItem;

public final class BizumAccountSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ChangeToBizumFragment fragment;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public BizumAccountSelectedListener(ChangeToBizumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // A null adapter view yields a null item, and the getPrefix call below then throws
        // NullPointerException.
        PhonePrefixItem phonePrefixItem = (PhonePrefixItem) (adapterView != null ? adapterView.getItemAtPosition(position) : null);
        // Reads the fragment's binding at selection time, so the text sent is whatever the input
        // holds at that moment.
        FragmentChangeToBizumBinding formFieldBinding = (FragmentChangeToBizumBinding) this.fragment.binding;
        ((ChangeToBizumPresenter) this.fragment.getPresenter()).updateSubmitButton(phonePrefixItem.getPrefix(), String.valueOf(formFieldBinding.input.getText()));
    }
}

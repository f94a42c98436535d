/*
 * Edits a phone number on the add-phone screen. On attach it shows the existing number formatted,
 * or the 34 prefix when there is none. On save it parses the typed digits with libphonenumber,
 * returning the number to the host activity when valid or showing an error otherwise. setPhoneText
 * raises updatingText while it writes into the input.
 */
package es.bridavia.tienda.modules.profile;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.PhoneExtensions;
import es.bridavia.designsystem.widgets.inputs.PrefixEditText;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.modules.profile.fragment.AddPhoneFragment;

import androidx.viewbinding.ViewBinding;

import analytics.events.ScreenActionEvent;
import analytics.events2.ScreenViewEvent;

import app.ui.binding.FragmentAddPhoneBinding;


public final class AddPhonePresenter extends BasePresenter {
    public final Phone phone;
    /**
     * True only during setPhoneText; read through isUpdating.
     */
    public boolean updatingText;

    public AddPhonePresenter(Phone phone, PresenterDependencies dependencies) {
        super(dependencies);
        this.phone = phone;
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onViewAttached() {
        this.dependencies.analytics.track(new ScreenViewEvent(23));
        Phone phone = this.phone;
        setPhoneText(phone != null ? PhoneExtensions.formatPhone(phone) : "+34");
    }

    /** The save action: the number in the field is submitted. */
    public final void savePhone() {
        AddPhoneView addPhoneView = (AddPhoneView) this.view;
        if (addPhoneView != null) {
            // String.valueOf turns a null text into "null", which then fails to parse and shows
            // the error.
            submitPhone(String.valueOf(((FragmentAddPhoneBinding) ((AddPhoneFragment) addPhoneView).getBinding()).phoneInput.getText()));
        }
    }

    public final void submitPhone(String phoneNumber) {
        // The input holds digits without the plus sign, so it is put back. This lets the parser
        // read the country code from the number itself, which is why an empty region is enough.
        String fullNumber = "+".concat(phoneNumber);
        Phone phone = null;
        try {
            Phonenumber.PhoneNumber parse = PhoneExtensions.getPhoneNumberUtil().parse(fullNumber, "");
            // For example, 34612345678 parses to country code 34 and national number 612345678,
            // stored as Phone("34", "612345678").
            phone = new Phone(String.valueOf(parse.getCountryCode()), String.valueOf(parse.getNationalNumber()));
        } catch (NumberParseException unused) {
        }
        // A parse failure leaves phone null, and a parsed number must still pass isValidPhone on
        // its formatted form.
        if (phone != null && PhoneExtensions.isValidPhone(PhoneExtensions.formatPhone(phone))) {
            this.dependencies.analytics.track(new ScreenActionEvent(13));
            AddPhoneView addPhoneView = (AddPhoneView) this.view;
            if (addPhoneView != null) {
                Fragment fragment = (AddPhoneFragment) addPhoneView;
                Intent intent = new Intent().putExtra("EXTRA_NEW_PHONE", phone);
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // -1 is Activity.RESULT_OK; the new Phone travels in EXTRA_NEW_PHONE.
                    activity.setResult(-1, intent);
                }
                Activity activity1 = fragment.getActivity();
                if (activity1 != null) {
                    activity1.finish();
                }
            }
            return;
        }
        AddPhoneView addPhoneView2 = (AddPhoneView) this.view;
        if (addPhoneView2 != null) {
            ((AddPhoneFragment) addPhoneView2).showInvalidPhoneError();
        }
    }

    /** Whether setPhoneText is writing into the input (the text watcher then ignores the change). */
    public final boolean isUpdating() {
        return this.updatingText;
    }

    /** A valid number typed in the input: written back in its international format. */
    public final void onPhoneNumberChanged(String phoneNumber) {
        setPhoneText(phoneNumber);
    }

    public final void setPhoneText(String phone) {
        this.updatingText = true;
        AddPhoneView addPhoneView = (AddPhoneView) this.view;
        if (addPhoneView != null) {
            // The plus sign is stripped before the number goes into the input, so +34 shows as 34.
            String replace = phone.replace("+", "");
            AddPhoneFragment addPhoneFragment = (AddPhoneFragment) addPhoneView;
            ViewBinding viewBinding = addPhoneFragment.getBinding();
            PrefixEditText prefixEditText = ((FragmentAddPhoneBinding) viewBinding).phoneInput;
            prefixEditText.setText(replace);
            android.support.v4.media.session.a_2.F(prefixEditText);
            prefixEditText.requestFocus();
        }
        // Reset even when the view is null, so the flag never stays raised after a normal return.
        this.updatingText = false;
    }
}

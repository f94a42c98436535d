/*
 * Keeps the address being edited in the form and turns field edits, validation and saving into
 * repository calls. Every edit replaces address with a trimmed copy, and edits to street, town and
 * door/floor rerun updateFormValidity, which toggles the fragment's save action. Saving goes
 * through validateFields, then checkAccuracy. From there a manually entered address gets an
 * accuracy request, and any other address goes straight to saveAddress. Each request is a
 * repository flow wrapped in ErrorHandlingFlow and catchErrors and launched in the presenter
 * scope, and view updates are skipped while no view is attached.
 */
package es.bridavia.tienda.modules.addresses;

import app.analytics2.FlowType;
import app.analytics2.AddressFormEvent;
import app.analytics2.AutocompleteFlowType;
import app.analytics2.ManualFormFlowType;

import android.app.Activity;

import androidx.viewbinding.ViewBinding;

import callbacks.ErrorCallback;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.common.view.widgets.InputText;
import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.modules.address.fragment.AddressFormDialogListener;
import es.bridavia.tienda.modules.address.fragment.AddressFormFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.geocoding.MapCoordinates;
import es.bridavia.tienda.repository.profile.AddressFormRepositoryImpl;

import analytics.events.SingleValueEvent;

import io.sentry.util.k_2;

import java.util.regex.Pattern;


import layouts.AddressFormBinding;

import session.SessionManager;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;

public abstract class AddressFormPresenter extends BasePresenter {
    /**
     * Reassigned with a new copy from copyWith on each field edit; validation, the accuracy check
     * and saving all read it.
     */
    public SuggestedAddress address;
    public MapCoordinates coordinates;
    public boolean isNewAddress;
    public String lastPostalCode;
    /**
     * Sent with saves, accuracy requests and the tracked form events.
     */
    public final String profileId;
    public final AddressFormRepositoryImpl profileRepository;
    public final SessionManager locationProvider;

    public AddressFormPresenter(SuggestedAddress suggestedAddress, String profileId, AddressFormRepositoryImpl addressFormRepositoryImpl, SessionManager sessionManager, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        addressFormRepositoryImpl.getClass();
        sessionManager.getClass();
        presenterDependencies.getClass();
        this.address = suggestedAddress;
        this.profileId = profileId;
        this.profileRepository = addressFormRepositoryImpl;
        this.locationProvider = sessionManager;
        this.isNewAddress = true;
    }

    public final void saveAddress(SuggestedAddress suggestedAddress, MapCoordinates mapCoordinates) {
        // onStart and onCompletion steps wrap the save request. Its failures go to
        // AddressFormErrorHandler kind 0, which can turn an out-of-delivery bad request into the
        // no-service dialog.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onCompletion(FlowKt.onStart(this.profileRepository.saveAddress(this.profileId, suggestedAddress, mapCoordinates), new AddressFormPresenter$saveAddress$1(this, null)), new AddressFormPresenter$saveAddress$2(this, null)), new AddressFormPresenter$saveAddress$3(this, null), 6), this.dependencies.errorHandler, new AddressFormErrorHandler(this, 0)), this.scope);
    }

    public final void checkAccuracy() {
        // Only a manually entered address gets an accuracy request first; an autocompleted one is
        // saved at once with null coordinates.
        if (this.address.isEnteredManually()) {
            SuggestedAddress suggestedAddress = this.address;
            // The address is captured before launching, so the success step receives the address
            // that was checked even if later edits replace the field.
            FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onCompletion(FlowKt.onStart(this.profileRepository.getAccuracy(suggestedAddress, this.profileId), new AddressFormPresenter$getAddressAccuracy$1(this, null)), new AddressFormPresenter$getAddressAccuracy$2(this, null)), new AddressFormPresenter$getAddressAccuracy$3(suggestedAddress, this, null), 6), this.dependencies.errorHandler, new AddressFormErrorHandler(this, 1)), this.scope);
            return;
        }
        saveAddress(this.address, (MapCoordinates) null);
    }

    public final void validateFields() {
        SuggestedAddress suggestedAddress = this.address;
        suggestedAddress.getClass();
        String number = suggestedAddress.getNumber();
        boolean hasDetail = false;
        // Empty strings count as missing but whitespace-only ones do not; the edit handlers trim
        // input, so typed blanks arrive empty.
        boolean hasNumber = number != null && number.length() > 0;
        String detail = this.address.getDetail();
        if (detail != null && detail.length() > 0) {
            hasDetail = true;
        }
        // Saving continues to checkAccuracy only when both number and detail are filled; otherwise
        // an alert names what is missing and the save stops there.
        if (!hasNumber || !hasDetail) {
            String profileId = this.profileId;
            PresenterDependencies presenterDependencies = this.dependencies;
            // Example: number "" with detail "2B" skips this branch, then tracks 27 and shows the
            // no-number alert with listener kind 1; both empty tracks 26 with listener kind 2.
            if (!hasNumber && !hasDetail) {
                presenterDependencies.apiClient.track(new SingleValueEvent(profileId, 26));
                AddressFormView addressFormView = (AddressFormView) this.view;
                if (addressFormView != null) {
                    AddressFormFragment addressFormFragment = (AddressFormFragment) addressFormView;
                    addressFormFragment.showAlertDialog(R.string.address_alert_no_details_title, R.string.address_alert_no_details_body, new AddressFormDialogListener(addressFormFragment, 2));
                }
            } else if (!hasNumber) {
                presenterDependencies.apiClient.track(new SingleValueEvent(profileId, 27));
                AddressFormView addressFormView2 = (AddressFormView) this.view;
                if (addressFormView2 != null) {
                    AddressFormFragment addressFormFragment2 = (AddressFormFragment) addressFormView2;
                    addressFormFragment2.showAlertDialog(R.string.address_alert_no_number_title, R.string.address_alert_no_number_body, new AddressFormDialogListener(addressFormFragment2, 1));
                }
            } else if (!hasDetail) {
                presenterDependencies.apiClient.track(new SingleValueEvent(profileId, 25));
                AddressFormView addressFormView3 = (AddressFormView) this.view;
                if (addressFormView3 != null) {
                    AddressFormFragment addressFormFragment3 = (AddressFormFragment) addressFormView3;
                    addressFormFragment3.showAlertDialog(R.string.address_alert_no_doorfloor_title, R.string.address_alert_no_doorfloor_body, new AddressFormDialogListener(addressFormFragment3, 0));
                }
            }
        } else {
            checkAccuracy();
        }
    }

    public FlowType getAccuracyState() {
        // Manual entry maps to the manual form flow type, and anything else to the autocomplete
        // one.
        if (this.address.isEnteredManually()) {
            return ManualFormFlowType.INSTANCE;
        }
        if (!this.address.isEnteredManually()) {
            return AutocompleteFlowType.INSTANCE;
        }
        k_2.b();
        return null;
    }

    public void onDoorFloorChanged(String text, boolean fromUser) {
        text.getClass();
        // The trimmed text goes into the third copyWith slot with mask 2043, as in
        // onDetailChanged; unlike that method, this one revalidates the form.
        this.address = SuggestedAddress.copyWith(this.address, (String) null, (String) null, StringsKt.trim(text).toString(), (String) null, (String) null, (String) null, 2043);
        updateFormValidity();
    }

    public void onMapReady() {
    }

    public void onNumberChanged(String text) {
        text.getClass();
        // Number edits do not revalidate because updateFormValidity ignores the number;
        // validateFields checks it at save time.
        this.address = SuggestedAddress.copyWith(this.address, (String) null, StringsKt.trim(text).toString(), (String) null, (String) null, (String) null, (String) null, 2045);
    }

    public void onPostalCodeChanged(String text) {
        text.getClass();
        this.address = SuggestedAddress.copyWith(this.address, (String) null, (String) null, (String) null, StringsKt.trim(text).toString(), (String) null, (String) null, 2039);
        String postalCode = this.address.getPostalCode();
        boolean hasFullLength = false;
        // The pattern accepts five digits from 01000 to 52999: for example, 28001 matches, while
        // 00123 and 53000 do not. A match starts a town lookup for that code, and the method
        // returns without clearing the town.
        if (!(postalCode == null || StringsKt.isBlank(postalCode)) && Pattern.compile("0[1-9][0-9]{3}|[1-4][0-9]{4}|5[0-2][0-9]{3}").matcher(postalCode).matches()) {
            String postalCode2 = this.address.getPostalCode();
            if (postalCode2 == null) {
                postalCode2 = "";
            }
            FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(this.profileRepository.getAddressFromQuery(postalCode2), new AddressFormPresenter$fetchTownForPostalCode$1(this, null), 6), this.dependencies.errorHandler, new ErrorCallback(12)), this.scope);
            return;
        }
        String postalCode3 = this.address.getPostalCode();
        // A non-matching code of exactly five characters gets the field error, while a shorter or
        // longer one, such as 2800, gets none; both cases then fall through to clear the town.
        if (postalCode3 != null && !StringsKt.isBlank(postalCode3) && postalCode3.length() == 5) {
            hasFullLength = true;
        }
        // A complete but unknown postal code is flagged on the field
        if (hasFullLength) {
            AddressFormView addressFormView = (AddressFormView) this.view;
            if (addressFormView != null) {
                AddressFormFragment addressFormFragment = (AddressFormFragment) addressFormView;
                ViewBinding binding = addressFormFragment.binding;
                binding.getClass();
                InputText inputText = ((AddressFormBinding) binding).postalCodeInput;
                String string = addressFormFragment.requireContext().getString(R.string.postal_code_validation_error);
                string.getClass();
                inputText.showError(string);
            }
        }
        // Uses the town-edit mask 2031 with every value null, then empties the town input, so a
        // town from an earlier code does not stay on screen.
        this.address = SuggestedAddress.copyWith(this.address, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 2031);
        AddressFormView addressFormView2 = (AddressFormView) this.view;
        if (addressFormView2 != null) {
            ViewBinding binding = ((AddressFormFragment) addressFormView2).binding;
            binding.getClass();
            ((AddressFormBinding) binding).townInput.setText("");
        }
    }

    public void onResume() {
    }

    @Override
    public void onStart() {
        // The address list request starts first, with ErrorCallback(13) for its failures; the
        // fields are then filled from the current address, with null values shown as empty text.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(this.profileRepository.getAddressList(), new AddressFormPresenter$getAddressList$1(this, null), 6), this.dependencies.errorHandler, new ErrorCallback(13)), this.scope);
        SuggestedAddress suggestedAddress = this.address;
        suggestedAddress.getClass();
        AddressFormView addressFormView = (AddressFormView) this.view;
        if (addressFormView != null) {
            String street = suggestedAddress.getStreet();
            ViewBinding binding = ((AddressFormFragment) addressFormView).binding;
            binding.getClass();
            ((AddressFormBinding) binding).streetInput.setText(street == null ? "" : street);
        }
        AddressFormView addressFormView2 = (AddressFormView) this.view;
        if (addressFormView2 != null) {
            String number = suggestedAddress.getNumber();
            BaseMvpFragment fragment = (AddressFormFragment) addressFormView2;
            ViewBinding binding = fragment.binding;
            binding.getClass();
            ((AddressFormBinding) binding).numberInput.clearFocus();
            ViewBinding binding2 = fragment.binding;
            binding2.getClass();
            ((AddressFormBinding) binding2).numberInput.setText(number == null ? "" : number);
        }
        String postalCode = suggestedAddress.getPostalCode();
        AddressFormView addressFormView3 = (AddressFormView) this.view;
        if (addressFormView3 != null) {
            ViewBinding binding = ((AddressFormFragment) addressFormView3).binding;
            binding.getClass();
            ((AddressFormBinding) binding).postalCodeInput.setText(postalCode == null ? "" : postalCode);
        }
        String town = suggestedAddress.getTown();
        AddressFormView addressFormView4 = (AddressFormView) this.view;
        if (addressFormView4 != null) {
            ViewBinding binding = ((AddressFormFragment) addressFormView4).binding;
            binding.getClass();
            ((AddressFormBinding) binding).townInput.setText(town == null ? "" : town);
        }
        AddressFormView addressFormView5 = (AddressFormView) this.view;
        if (addressFormView5 != null) {
            String comments = suggestedAddress.getComments();
            ViewBinding binding = ((AddressFormFragment) addressFormView5).binding;
            binding.getClass();
            ((AddressFormBinding) binding).doorFloorInput.setText(comments != null ? comments : "");
        }
        // Validity is computed once the fields are filled, so the save action matches the loaded
        // address from the start.
        updateFormValidity();
    }

    public void onStreetChanged(String text) {
        text.getClass();
        this.address = SuggestedAddress.copyWith(this.address, StringsKt.trim(text).toString(), (String) null, (String) null, (String) null, (String) null, (String) null, 2046);
        updateFormValidity();
    }

    public void openMap() {
        // Only tracks an event with the postal code, the town, 0 and profileId; no map is opened
        // here.
        this.dependencies.apiClient.track(new AddressFormEvent(this.address.getPostalCode(), this.address.getTown(), 0, this.profileId));
    }

    /**
     * The save action is enabled only when street is not blank, the postal code matches the same
     * pattern as in onPostalCodeChanged and town is not blank. Number and detail are not checked
     * here. Example: street "Calle Mayor", code "28001" and town "" disable it.
     */
    public final void updateFormValidity() {
        String street = this.address.getStreet();
        boolean streetBlank = street == null || StringsKt.isBlank(street);
        String postalCode = this.address.getPostalCode();
        boolean isValid = false;
        boolean matches = (postalCode == null || StringsKt.isBlank(postalCode)) ? false : Pattern.compile("0[1-9][0-9]{3}|[1-4][0-9]{4}|5[0-2][0-9]{3}").matcher(postalCode).matches();
        String town = this.address.getTown();
        boolean townBlank = town == null || StringsKt.isBlank(town);
        if (!streetBlank && matches && !townBlank) {
            isValid = true;
        }
        if (isValid) {
            AddressFormView addressFormView = (AddressFormView) this.view;
            if (addressFormView != null) {
                AddressFormFragment addressFormFragment = (AddressFormFragment) addressFormView;
                addressFormFragment.saveEnabled = true;
                Activity activity = addressFormFragment.getActivity();
                if (activity != null) {
                    // invalidateOptionsMenu asks the activity to rebuild its menu, so the new
                    // saveEnabled value can be picked up.
                    activity.invalidateOptionsMenu();
                }
            }
        } else if (!isValid) {
            AddressFormView addressFormView2 = (AddressFormView) this.view;
            if (addressFormView2 != null) {
                AddressFormFragment addressFormFragment2 = (AddressFormFragment) addressFormView2;
                addressFormFragment2.saveEnabled = false;
                Activity activity = addressFormFragment2.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
            }
        } else {
            k_2.b();
        }
    }

    // The form's field and dialog handlers (AddressFormFragment's listeners call these).

    public void onDetailChanged(String text) {
        // Writes the same slot as onDoorFloorChanged but does not revalidate the form.
        this.address = SuggestedAddress.copyWith(this.address, (String) null, (String) null, StringsKt.trim(text).toString(), (String) null, (String) null, (String) null, 2043);
    }

    public void onTownChanged(String text) {
        // Town is one of the three fields updateFormValidity needs, so each edit rechecks it.
        this.address = SuggestedAddress.copyWith(this.address, (String) null, (String) null, (String) null, (String) null, StringsKt.trim(text).toString(), (String) null, 2031);
        updateFormValidity();
    }

    public void onCommentsChanged(String text) {
        // Sixth copyWith slot with mask 1983; comments do not affect validity, so nothing is
        // rechecked.
        this.address = SuggestedAddress.copyWith(this.address, (String) null, (String) null, (String) null, (String) null, (String) null, StringsKt.trim(text).toString(), 1983);
    }

    public void onTownFocusChanged(boolean hasFocus) {
    }

    public void onPostalCodeFocusChanged(boolean hasFocus) {
    }

    public void onNumberFocusChanged(boolean hasFocus) {
    }

    /** The town confirmation dialog's continue: tracked, then the fields are checked and the address saved. */
    public void onTownConfirmed() {
        onDialogResult(0);
    }

    /** The town confirmation dialog's edit: tracked; the form stays as it is. */
    public void onTownRejected() {
        onDialogResult(1);
    }

    /** The wrong postal code dialog's accept: the address is saved with the suggested postal code. */
    public void onWrongPostalCodeAccepted() {
        onDialogResult(2);
    }

    /**
     * The wrong postal code dialog's reject, passed on as kind 3.
     */
    public void onWrongPostalCodeRejected() {
        onDialogResult(3);
    }

    /**
     * Each dialog result is replayed through a ConfirmTownDialogCallback built with the attached
     * fragment and the given kind, and invoked with an empty Bundle; with no view attached,
     * nothing happens.
     */
    private void onDialogResult(int kind) {
        AddressFormView addressFormView = (AddressFormView) this.view;
        if (addressFormView != null) {
            new es.bridavia.tienda.modules.address.fragment.ConfirmTownDialogCallback((AddressFormFragment) addressFormView, kind).invoke(android.os.Bundle.EMPTY);
        }
    }

    /** The save action of the form's menu. */
    public final void saveAddress() {
        // The menu's save only starts validation; the actual request follows from validateFields
        // and checkAccuracy.
        validateFields();
    }
}

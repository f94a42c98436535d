/*
 * Drives the address form when it is reached from the locate-me map. On start it shows a header
 * titled with the address's town and postal code, and it moves focus depending on whether a street
 * number is known. It then logs a form event with the street and number. The view must be an
 * AddressFormFragment2, whose view binding is reached through casts; with no view attached the UI
 * steps are skipped, but tracking still runs. The shared state is the inherited address field.
 * onPostalCodeChanged replaces it, so any later read of address sees the trimmed postal code.
 */
package es.bridavia.tienda.modules.addresses;

import analytics.CompositeAnalyticsTracker;

import androidx.fragment.app.Fragment;

import bindings.AddressFormBinding;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.modules.address.fragment.AddressFormFragment;
import es.bridavia.tienda.modules.address.fragment.AddressFormFragment2;
import es.bridavia.tienda.repository.profile.AddressFormRepositoryImpl;

import analytics.events.FlowEvent;

import session.SessionManager;

import kotlin.text.StringsKt;

import app.analytics2.AddressFormEvent;
import app.analytics2.FlowType;
import app.analytics2.LocateMeFlowType;

public final class AddressFormPresenter2 extends AddressFormPresenter {
   /**
    * Used for the analytics events sent by onStart and onMapReady; the same value is also passed
    * to the superclass.
    */
   public final String addressId;
   /** The flow id under the name the street field's focus listener tracks it by. */
   public final String origin;

   public AddressFormPresenter2(SuggestedAddress address, String addressId, AddressFormRepositoryImpl addressFormRepository, SessionManager sessionManager, PresenterDependencies dependencies) {
      super(address, addressId, addressFormRepository, sessionManager, dependencies);
      this.addressId = addressId;
      this.origin = addressId;
   }

   @Override
   public final void onStart() {
      // The superclass start runs first, so the header and focus changes below are applied after
      // it; they override anything it sets on the same views.
      super.onStart();
      AddressFormView2 formView = (AddressFormView2)this.view;
      if (formView != null) {
         // The title comes from formatTownAndPostalCode. The casts below require the view to be an
         // AddressFormFragment2, otherwise a ClassCastException is thrown.
         String title = this.address.formatTownAndPostalCode();
         BaseMvpFragment fragment = (AddressFormFragment2)formView;
         // Visibility 0 and 8 are View.VISIBLE and View.GONE: the header and title are shown, and
         // the subtitle is hidden.
         androidx.viewbinding.ViewBinding binding = fragment.binding;
         ((AddressFormBinding)binding).headerLayout.setVisibility(0);
         androidx.viewbinding.ViewBinding titleBinding = fragment.binding;
         ((AddressFormBinding)titleBinding).tvTitle.setVisibility(0);
         androidx.viewbinding.ViewBinding textBinding = fragment.binding;
         ((AddressFormBinding)textBinding).tvTitle.setText(title);
         androidx.viewbinding.ViewBinding subtitleBinding = fragment.binding;
         ((AddressFormBinding)subtitleBinding).tvSubtitle.setVisibility(8);
      }

      SuggestedAddress address = this.address;
      String number = address.getNumber();
      // A null or empty number counts as missing. For example, "" takes the pin accuracy view
      // branch, while "12" moves focus to the details input.
      boolean hasNumber = number != null && number.length() > 0;
      Fragment currentView = (Fragment) this.view;
      if (!hasNumber) {
         AddressFormView2 pinView = (AddressFormView2)currentView;
         if (pinView != null) {
            androidx.viewbinding.ViewBinding binding = ((AddressFormFragment)pinView).binding;
            com.bumptech.glide.e_2.S(((AddressFormBinding)binding).pinAccuracyView);
         }
      } else {
         AddressFormView2 inputView = (AddressFormView2)currentView;
         if (inputView != null) {
            androidx.viewbinding.ViewBinding binding = ((AddressFormFragment2)inputView).binding;
            ((AddressFormBinding)binding).detailsInput.requestFocus();
         }
      }

      // Tracking runs whether or not a view is attached; a null street or number is sent as an
      // empty string.
      CompositeAnalyticsTracker tracker = this.dependencies.apiClient;
      String street = this.address.getStreet();
      String streetValue = street == null ? "" : street;
      String currentNumber = this.address.getNumber();
      String numberValue = currentNumber != null ? currentNumber : "";
      String addressId = this.addressId;
      tracker.track(new AddressFormEvent(addressId, streetValue, 2, numberValue));
   }

   @Override
   public final FlowType getAccuracyState() {
      // The flow type reported for accuracy is always LOCATE_ME for this form.
      return LocateMeFlowType.LOCATE_ME;
   }

   @Override
   public final void onMapReady() {
      String number;
      // Logs a flow event with the street number (empty when null) and the address id.
      this.dependencies.apiClient.track(new FlowEvent((number = this.address.getNumber()) == null ? "" : number, this.addressId, 6));
   }

   @Override
   public final void onPostalCodeChanged(String postalCode) {
      // The trimmed postal code goes into a fresh copy of the current address, and that copy
      // replaces it. For example, " 12345 " is stored as "12345".
      this.address = SuggestedAddress.copy(this.address, null, null, null, StringsKt.trim(postalCode).toString(), null, null, 2039);
   }
}

/*
 * Backs the address search screen. Typed text fetches suggestions, a tapped suggestion is resolved
 * into a full address, and the location button checks the device's location settings. Repository
 * flows are collected in the presenter's scope, and failures go to AddressResultHandler. There,
 * kind 0 turns a failed search into an empty list, and kind 1 hides the loading dialog and reports
 * the error. showAddressList rebuilds the fragment's adapter and handles accessibility for empty
 * and non-empty results. The view must be an AutocompletedAddressListFragment, since its binding
 * and adapter are reached through casts.
 */
package es.bridavia.tienda.modules.addresses;

import adapters.AutocompletedAddressAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import animations.ViewFader;

import app.session2.SessionInfo;

import bindings.AutocompletedAddressListBinding;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.pedrogomez.renderers.ListAdapteeCollection;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.address.fragment.AutocompletedAddressListAction;
import es.bridavia.tienda.modules.address.fragment.AutocompletedAddressListFragment;
import es.bridavia.tienda.modules.address.fragment.TaskResultHandler;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.profile.AutocompletedAddressListRepositoryImpl;

import analytics.events.ShoppingListProductEvent;
import analytics.events.SingleValueEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import kotlinx.coroutines.flow.Flow;

import fullwidth.FullWidthRenderable;
import renderables.SuggestionRenderable;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;

public final class AutocompletedAddressListPresenter extends BasePresenter {
   /**
    * The search's id, logged on start and with each selected suggestion.
    */
   public final String trackKey;
   /** trackKey under the name the location step reads it by. */
   public final String flowId;
   public final AutocompletedAddressListRepositoryImpl addressRepository;

   public AutocompletedAddressListPresenter(String trackKey, AutocompletedAddressListRepositoryImpl addressRepository, PresenterDependencies dependencies) {
      super(dependencies);
      this.trackKey = trackKey;
      this.flowId = trackKey;
      this.addressRepository = addressRepository;
   }

   @Override
   public final void onStart() {
      // Only a screen event is logged on start; no suggestions load until text is entered.
      this.dependencies.apiClient.track(new SingleValueEvent(this.trackKey, 29));
   }

   /**
    * With a view attached the list must not be null, since isEmpty is called on it; with no view,
    * nothing happens.
    */
   public final void showAddressList(List addressList) {
      AutocompletedAddressListView addressListView = (AutocompletedAddressListView)this.view;
      if (addressListView != null) {
         boolean emptyResult = addressList.isEmpty();
         AutocompletedAddressListFragment fragment = (AutocompletedAddressListFragment)addressListView;
         Lazy addressAdapter = fragment.addressAdapter;
         // The suggestions header fades out with fade_out_short whatever the result, before the
         // rows are replaced.
         ViewFader fader = new ViewFader(Objects.requireNonNull(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.fade_out_short)), fragment, null, new AutocompletedAddressListAction(fragment, 2), 20);
         androidx.viewbinding.ViewBinding binding = fragment.getBinding();
         fader.fade((LinearLayout)((AutocompletedAddressListBinding)binding).suggestionsHeader.container);
         Iterable addresses = (Iterable)addressList;
         // Builds one SuggestionRenderable per suggestion, in list order. Since a List is passed,
         // collectionSizeOrDefault sizes the array to the list's size.
         ArrayList renderables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addresses, 10));
         for (SessionInfo address : (Iterable<SessionInfo>)addresses) {
            renderables.add(new SuggestionRenderable(address));
         }

         // The adapter's items are replaced by a new collection rather than changed in place, so
         // rows from an earlier search are dropped.
         ListAdapteeCollection collection = new ListAdapteeCollection<>(renderables);
         ((AutocompletedAddressAdapter)addressAdapter.getValue()).items = collection;
         AutocompletedAddressAdapter adapter = (AutocompletedAddressAdapter)addressAdapter.getValue();
         // A full-width footer is appended after the suggestions, so even an empty result leaves
         // the adapter with one item.
         FullWidthRenderable footer = new FullWidthRenderable();
         adapter.items.add(footer);
         ((AutocompletedAddressAdapter)addressAdapter.getValue()).notifyDataSetChanged();
         // An empty result posts a task to the fragment's view to run 100 ms later; if the
         // fragment has no view, nothing more happens.
         if (emptyResult) {
            View fragmentView = fragment.getView();
            if (fragmentView != null) {
               fragmentView.postDelayed(new androidx.customview.widget.g_2(fragment, 6), 100L);
               return;
            }
         } else {
            if (!emptyResult) {
               // With results, accessibility focus moves to the search field and the count is
               // announced. For example, 3 suggestions read the address_suggestions_result_amount
               // plural for quantity 3, with 3 filled in.
               androidx.viewbinding.ViewBinding searchBinding = fragment.getBinding();
               View searchInput = ((AutocompletedAddressListBinding)searchBinding).searchBar.findViewById(R.id.etSearch);
               if (searchInput != null) {
                  ViewExtensions.requestAccessibilityFocus(searchInput, 3, false);
               }

               androidx.viewbinding.ViewBinding rootBinding = fragment.getBinding();
               View rootView = ((AutocompletedAddressListBinding)rootBinding).rootLayout;
               Context context = fragment.getContext();
               Resources resources;
               String quantityString;
               // Without a context or its resources, null is passed to announceForAccessibility.
               if (context != null && (resources = context.getResources()) != null) {
                  quantityString = resources.getQuantityString(R.plurals.address_suggestions_result_amount, addressList.size(), Integer.valueOf(addressList.size()));
               } else {
                  quantityString = null;
               }

               rootView.announceForAccessibility(quantityString);
               return;
            }

            io.sentry.util.k_2.b();
         }
      }
   }

   public final void onAddressSelected(String query, SessionInfo suggestedAddress, int position) {
      PresenterDependencies dependencies = this.dependencies;
      // The selection is tracked with the query, the tapped position, trackKey and the
      // suggestion's type before the lookup starts.
      dependencies.apiClient.track(new ShoppingListProductEvent(suggestedAddress, query, position, this.trackKey, suggestedAddress.type));
      String autoCompletedAddressLabel = suggestedAddress.label;
      // The suggestion's label is the value the repository's place-id lookup receives.
      Flow addressFlow = this.addressRepository.getSuggestedAddressFromPlaceId(autoCompletedAddressLabel);
      AutocompletedAddressListPresenter$getAddressFromAutocompletedAddress$1 onStartAction = new AutocompletedAddressListPresenter$getAddressFromAutocompletedAddress$1(this, null);
      Flow startedFlow = FlowKt.onStart(addressFlow, onStartAction);
      AutocompletedAddressListPresenter$getAddressFromAutocompletedAddress$2 resultAction = new AutocompletedAddressListPresenter$getAddressFromAutocompletedAddress$2(this, null);
      // This flow has no completion action. On failure, AddressResultHandler kind 1 hides the
      // loading dialog and calls handleError.
      FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(startedFlow, resultAction, 6), dependencies.errorHandler, new AddressResultHandler(this, 1)), this.scope);
   }

   public final void onUseCurrentLocationClicked() {
      // The loading dialog shows first; the settings check below only runs while the fragment is
      // attached to an activity.
      AutocompletedAddressListView loadingView = (AutocompletedAddressListView)this.view;
      if (loadingView != null) {
         ((BaseMvpFragment)loadingView).showLoadingDialog();
      }

      AutocompletedAddressListView settingsView = (AutocompletedAddressListView)this.view;
      if (settingsView != null) {
         Fragment fragment = (AutocompletedAddressListFragment)settingsView;
         FragmentActivity activity = fragment.getActivity();
         if (activity != null) {
            // A single request built with a 0 ms interval is all the settings check covers.
            // Success and failure come back through TaskResultHandler kinds 3 and 4.
            LocationRequest request = new LocationRequest.Builder(0L).build();
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(request);
            SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
            Task task = settingsClient.checkLocationSettings(builder.build());
            com.algolia.client.configuration.internal.c_2 successAction = new com.algolia.client.configuration.internal.c_2(4, activity, fragment);
            task.addOnSuccessListener(new TaskResultHandler(successAction, 3));
            task.addOnFailureListener(new TaskResultHandler(fragment, 4));
         }
      }
   }

   public final void onQueryChanged(String query) {
      // isBlank treats an empty or whitespace-only query, such as "  ", as blank, so no request is
      // sent for it.
      boolean blank = StringsKt.isBlank(query);
      if (blank) {
         AutocompletedAddressListView addressListView = (AutocompletedAddressListView)this.view;
         if (addressListView != null) {
            AutocompletedAddressListFragment fragment = (AutocompletedAddressListFragment)addressListView;
            // For a blank query the suggestions header fades back in with fade_in_short.
            ViewFader fader = new ViewFader(Objects.requireNonNull(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.fade_in_short)), fragment, new AutocompletedAddressListAction(fragment, 4), null, 24);
            androidx.viewbinding.ViewBinding binding = fragment.getBinding();
            fader.fade((LinearLayout)((AutocompletedAddressListBinding)binding).suggestionsHeader.container);
         }

      } else {
         if (!blank) {
            AutocompletedAddressListRepositoryImpl addressRepository = this.addressRepository;
            // Suggestions come straight from the repository's dataSource; a failure shows as an
            // empty list through AddressResultHandler kind 0.
            Flow suggestions = addressRepository.dataSource.getAutocompletedAddressList(query);
            AutocompletedAddressListPresenter$getAutocompletedAddressList$1 resultAction = new AutocompletedAddressListPresenter$getAutocompletedAddressList$1(this, null);
            FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(suggestions, resultAction, 6), this.dependencies.errorHandler, new AddressResultHandler(this, 0)), this.scope);
         } else {
            io.sentry.util.k_2.b();
         }

      }
   }

   /** The search's id, under the name the screen's actions and steps track it by. */
   public final String getFlowId() {
      // Returns the same value as the flowId and trackKey fields.
      return trackKey;
   }

   /** The search field was emptied. */
   public final void onSearchTextWasEmpty() {
      // "" is blank, so this only fades the header in and sends no request.
      onQueryChanged("");
   }

   /** The text typed, once the typing pauses. */
   public final void fetchAutocompletedAddresses(String text) {
      // Blank text takes the same path as an emptied field; any other text starts a suggestion
      // request.
      onQueryChanged(text);
   }

   /** The location permission is there: the address of the current location is looked up. */
   public final void onLocationPermissionGranted() {
      // Runs the same settings check as the location button, including the loading dialog.
      onUseCurrentLocationClicked();
   }

   /** A suggestion was tapped. */
   public final void onAddressClicked(String query, SessionInfo suggestedAddress, int position) {
      onAddressSelected(query, suggestedAddress, position);
   }
}

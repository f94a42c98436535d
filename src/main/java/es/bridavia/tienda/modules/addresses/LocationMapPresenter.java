/*
 * Drives the locate-me map. On start it holds back input, shows loading, loads the map at the
 * given coordinates and logs a view event. fetchSuggestedAddress reverse-geocodes a position into
 * a suggestion. fetchAndConfirmSuggestedAddress opens the address form with the cached suggestion
 * when there is one, and otherwise geocodes first. Two fields are shared state. suggestedAddress
 * caches the address under the pin and is cleared when the map moves. While addressConfirmed is
 * true, confirm calls do nothing. The view must be a LocationMapFragment, whose binding and map
 * are reached through casts.
 */
package es.bridavia.tienda.modules.addresses;

import analytics.CompositeAnalyticsTracker;

import bindings.LocationMapBinding;

import app.dialogs.ResultConsumer;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.modules.address.fragment.LocationMapFragment;
import es.bridavia.tienda.modules.address.fragment.MapReadyCallback;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.geocoding.MapCoordinates;
import es.bridavia.tienda.repository.maps.AddressMapRepository;

import java.util.Objects;

import kotlinx.coroutines.flow.Flow;

import analytics.events2.AddressLocateMeViewEvent;
import kotlinx.coroutines.flow.FlowKt;

public final class LocationMapPresenter extends BasePresenter {
   /**
    * Starting position of the map. It must not be null when a view is attached, or onStart throws.
    */
   public final MapCoordinates coordinates;
   /**
    * Passed with both geocoding requests and to the address form.
    */
   public final String address;
   /**
    * Zoom and timestamp are only used in the view event logged by onStart.
    */
   public final float zoom;
   public final long timestamp;
   public final AddressMapRepository geocodingRepository;
   /**
    * The last suggestion for the pin; null means none is known.
    */
   public SuggestedAddress suggestedAddress;
   /**
    * While true, fetchAndConfirmSuggestedAddress returns without doing anything;
    * fetchSuggestedAddress resets it to false.
    */
   public boolean addressConfirmed;

   public LocationMapPresenter(MapCoordinates coordinates, String address, float zoom, long timestamp, AddressMapRepository geocodingRepository, PresenterDependencies dependencies) {
      super(dependencies);
      this.coordinates = coordinates;
      this.address = address;
      this.zoom = zoom;
      this.timestamp = timestamp;
      this.geocodingRepository = geocodingRepository;
   }

   @Override
   public final void onStart() {
      // Input is held back before the map loads: the loading dialog shows, and the confirm button
      // and actions are disabled, each only if a view is attached.
      LocationMapView loadingView = (LocationMapView)this.view;
      if (loadingView != null) {
         ((BaseMvpFragment)loadingView).showLoadingDialog();
      }

      LocationMapView buttonView = (LocationMapView)this.view;
      if (buttonView != null) {
         androidx.viewbinding.ViewBinding binding = ((LocationMapFragment)buttonView).binding;
         ((LocationMapBinding)binding).btnConfirm.setEnabled(false);
      }

      LocationMapView actionsView = (LocationMapView)this.view;
      if (actionsView != null) {
         ((LocationMapFragment)actionsView).disableActions();
      }

      LocationMapView mapView = (LocationMapView)this.view;
      if (mapView != null) {
         BaseMvpFragment fragment = (LocationMapFragment)mapView;
         MapCoordinates coordinates = this.coordinates;
         // Throws NullPointerException for null coordinates, but only when a view is attached.
         Objects.requireNonNull(coordinates);
         androidx.viewbinding.ViewBinding binding = fragment.binding;
         ((LocationMapBinding)binding).mapView.getMapAsync(new MapReadyCallback(fragment, coordinates, 1));
      }

      CompositeAnalyticsTracker tracker = this.dependencies.apiClient;
      // The view event is logged whether or not a view is attached.
      tracker.track(new AddressLocateMeViewEvent(this.coordinates, this.address, this.zoom, this.timestamp));
   }

   public final void fetchSuggestedAddress(MapCoordinates coord, float zoomLevel, boolean isOnResumedCall) {
      // A new fetch clears the confirmed flag, so a later confirm can proceed.
      this.addressConfirmed = false;
      String address = this.address;
      Flow suggestionFlow = this.geocodingRepository.getSuggestedAddressForCoordinates(coord, address);
      LocationMapPresenter$fetchSuggestedAddress$1 completionAction = new LocationMapPresenter$fetchSuggestedAddress$1(this, null);
      Flow completedFlow = FlowKt.onCompletion(suggestionFlow, completionAction);
      LocationMapPresenter$fetchSuggestedAddress$2 onStartAction = new LocationMapPresenter$fetchSuggestedAddress$2(this, null);
      // onStart wraps the completion-wrapped flow. The start action therefore runs before the
      // geocoding request begins, and the completion action runs after it ends.
      Flow startedFlow = FlowKt.onStart(completedFlow, onStartAction);
      // The result action and FetchResultHandler kind 2 both receive the coordinates, zoom level
      // and resume flag of this request.
      LocationMapPresenter$fetchSuggestedAddress$3 resultAction = new LocationMapPresenter$fetchSuggestedAddress$3(this, coord, zoomLevel, isOnResumedCall, null);
      FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(startedFlow, resultAction, 6), this.dependencies.errorHandler, new FetchResultHandler(this, coord, zoomLevel, isOnResumedCall, 2)), this.scope);
   }

   public final void fetchAndConfirmSuggestedAddress(MapCoordinates coord, float zoomLevel, boolean isOnResumedCall) {
      // Once confirmed, further calls are ignored until fetchSuggestedAddress clears the flag.
      if (!this.addressConfirmed) {
         SuggestedAddress suggestedAddress = this.suggestedAddress;
         String address = this.address;
         // With no cached suggestion, the position is geocoded first, using its own start,
         // completion and result actions and a ResultConsumer for errors.
         if (suggestedAddress == null) {
            Flow suggestionFlow = this.geocodingRepository.getSuggestedAddressForCoordinates(coord, address);
            LocationMapPresenter$fetchAndConfirmSuggestedAddress$1 completionAction = new LocationMapPresenter$fetchAndConfirmSuggestedAddress$1(this, null);
            Flow completedFlow = FlowKt.onCompletion(suggestionFlow, completionAction);
            LocationMapPresenter$fetchAndConfirmSuggestedAddress$2 onStartAction = new LocationMapPresenter$fetchAndConfirmSuggestedAddress$2(this, null);
            Flow startedFlow = FlowKt.onStart(completedFlow, onStartAction);
            LocationMapPresenter$fetchAndConfirmSuggestedAddress$3 resultAction = new LocationMapPresenter$fetchAndConfirmSuggestedAddress$3(this, coord, zoomLevel, isOnResumedCall, null);
            FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(startedFlow, resultAction, 6), this.dependencies.errorHandler, new ResultConsumer(this, coord, zoomLevel, isOnResumedCall)), this.scope);
            return;
         }

         // A cached suggestion opens the address form at once, with no further request; with no
         // view attached, nothing happens.
         LocationMapView mapView = (LocationMapView)this.view;
         if (mapView != null) {
            ((LocationMapFragment)mapView).openAddressForm(suggestedAddress, address);
         }
      }
   }

   /** The map started moving: the address under the pin is no longer known, and the buttons wait. */
   public final void onMapStartedMoving() {
      // Clearing the cache forces the next confirm to geocode the new position.
      this.suggestedAddress = null;
      LocationMapView view = (LocationMapView)this.view;
      if (view != null) {
         ((LocationMapFragment)view).disableActions();
         ((LocationMapFragment)view).showLoading();
      }
   }

   /** The camera is back on the device's location: the user may move the map again. */
   public final void onAnimationEnd() {
      LocationMapView view = (LocationMapView)this.view;
      if (view != null) {
         // The map holder must be a GoogleMapCamera for this cast to hold.
         app.map.MapHolder map = ((LocationMapFragment)view).getMap();
         ((app.map.GoogleMapCamera)map).getGoogleMap().getUiSettings().setAllGesturesEnabled(true);
      }
   }
}

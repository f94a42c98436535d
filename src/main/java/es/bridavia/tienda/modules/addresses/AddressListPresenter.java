/*
 * Runs the saved-address list screen: on start it logs a screen event and loads the list. Delete
 * and set-default each log an address event before calling the repository. All three repository
 * calls follow one pattern. The repository's Flow gets a result action, plus start and completion
 * actions for the load. It is wrapped in an ErrorHandlingFlow, its errors go to the shared error
 * handler and to an AddressListErrorHandler of a distinct kind, and it is collected in the
 * presenter's scope. The add button opens the address search activity behind a click guard.
 */
package es.bridavia.tienda.modules.addresses;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import clicks.ClickGuard;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.modules.address.activity.AutocompletedAddressListActivity;
import es.bridavia.tienda.modules.address.fragment.AddressListFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.profile.AddressListRepositoryImpl;

import analytics.events.AddressEvent;
import analytics.events.ScreenActionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.flow.Flow;

import navigation.RendererRegistry;

import scheduling.DelayedActions;
import kotlinx.coroutines.flow.FlowKt;

public final class AddressListPresenter extends BasePresenter {
   /**
    * A function reference to fetchAddressList, handed out by getReloadListener so a reload control
    * runs the same load.
    */
   public final KFunction reloadListener;
   public final AddressListRepositoryImpl profileRepository;
   public final RendererRegistry navigator;

   public AddressListPresenter(RendererRegistry navigator, AddressListRepositoryImpl profileRepository, PresenterDependencies dependencies) {
      super(dependencies);
      this.navigator = navigator;
      this.profileRepository = profileRepository;
      // The arguments name the target method fetchAddressList and its signature. getReloadListener
      // casts the reference to Function0, which holds because fetchAddressList takes no arguments.
      this.reloadListener = new AddressListPresenter$onReloadButtonListener$1(0, this, AddressListPresenter.class, "fetchAddressList", "fetchAddressList()V", 0);
   }

   @Override
   public final Function0 getReloadListener() {
      return (Function0)this.reloadListener;
   }

   @Override
   public final void onStart() {
      this.dependencies.apiClient.track(new ScreenActionEvent(22));
      // The screen event is logged before the load starts, so it is sent even if loading fails.
      this.fetchAddressList();
   }

   public final void fetchAddressList() {
      // Start, completion and result actions wrap the repository flow in that order. launchIn
      // returns at once and collection runs in this.scope, so this method does not wait for the
      // list.
      Flow addressList = this.profileRepository.getAddressList();
      AddressListPresenter$fetchAddressList$1 onStartAction = new AddressListPresenter$fetchAddressList$1(this, null);
      Flow startedFlow = FlowKt.onStart(addressList, onStartAction);
      AddressListPresenter$fetchAddressList$2 completionAction = new AddressListPresenter$fetchAddressList$2(this, null);
      Flow completedFlow = FlowKt.onCompletion(startedFlow, completionAction);
      AddressListPresenter$fetchAddressList$3 resultAction = new AddressListPresenter$fetchAddressList$3(this, null);
      // Errors reach the shared error handler and AddressListErrorHandler kind 0; the delete and
      // set-default calls use kinds 2 and 1.
      FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow, resultAction, 6), this.dependencies.errorHandler, new AddressListErrorHandler(this, 0)), this.scope);
   }

   /** An address was added (back from the address search with RESULT_OK): the list loads again. */
   public final void onAddressListResultOk() {
      fetchAddressList();
   }

   /** The same reload, under the name ActivityResultDispatcher (kind 0) calls. */
   public final void refreshAddresses() {
      fetchAddressList();
   }

   /** The address row's remove action. */
   public final void onDeleteAddressClicked(Address address) {
      onRemoveAddressActionClicked(address);
   }

   public final void onAddAddressClicked() {
      AddressListView addressListView = (AddressListView)this.view;
      if (addressListView != null) {
         AddressListFragment fragment = (AddressListFragment)addressListView;
         ClickGuard clickGuard = fragment.getClickGuard();
         // While the guard is locked, taps do nothing. It is locked before the launch, so a double
         // tap opens the search only once.
         if (!clickGuard.locked) {
            clickGuard.locked = true;
            FragmentActivity activity = fragment.getActivity();
            // Without an attached activity nothing is launched, but the guard is still locked and
            // scheduled.
            if (activity != null) {
               int requestCode = AutocompletedAddressListActivity.REQUEST_CODE;
               Intent intent = new Intent(activity, AutocompletedAddressListActivity.class);
               // The intent goes through the fragment's autocomplete launcher; the request code
               // read above is not passed with it.
               fragment.getAutocompleteLauncher().launch(intent, null);
            }
            // Hands the guard and its pending jobs to DelayedActions with a 700 ms delay.
            DelayedActions.schedule(clickGuard, (PendingJobs)clickGuard.pendingJobs, 700L);
         }
      }
   }

   public final void onRemoveAddressActionClicked(Address address) {
      PresenterDependencies dependencies = this.dependencies;
      // The event is tracked before the delete request, so it is logged even when the delete
      // fails.
      dependencies.apiClient.track(new AddressEvent(address, 1));
      int addressId = address.getId();
      Flow deleteFlow = this.profileRepository.deleteAddress(addressId);
      // Unlike the set-default result action, this one also receives the removed address.
      AddressListPresenter$onRemoveAddressActionClicked$1 resultAction = new AddressListPresenter$onRemoveAddressActionClicked$1(address, this, null);
      FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(deleteFlow, resultAction, 6), dependencies.errorHandler, new AddressListErrorHandler(this, 2)), this.scope);
   }

   public final void onSetDefaultAddressClicked(Address address) {
      PresenterDependencies dependencies = this.dependencies;
      // Tracked with kind 2, against kind 1 for removal, so the two actions are told apart.
      dependencies.apiClient.track(new AddressEvent(address, 2));
      int addressId = address.getId();
      Flow defaultFlow = this.profileRepository.setDefaultAddress(addressId);
      AddressListPresenter$onSetDefaultAddressClicked$1 resultAction = new AddressListPresenter$onSetDefaultAddressClicked$1(this, null);
      FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(defaultFlow, resultAction, 6), dependencies.errorHandler, new AddressListErrorHandler(this, 1)), this.scope);
   }
}

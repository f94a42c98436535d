/*
 * Loads the saved addresses for an address picker as soon as it starts. The repository flow gets
 * start, completion and result actions. Errors go to the shared error handler and to a
 * ResultConsumer of kind 8, and collection runs in the presenter's scope.
 */
package es.bridavia.tienda.modules.addresses;

import app.dialogs.ResultConsumer;

import es.bridavia.tienda.common.base.BaseErrorPresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.profile.AddressPickerRepositoryImpl;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AddressPickerPresenter extends BaseErrorPresenter {
   public final AddressPickerRepositoryImpl addressRepository;

   public AddressPickerPresenter(AddressPickerRepositoryImpl addressRepository, PresenterDependencies dependencies) {
      super(dependencies);
      this.addressRepository = addressRepository;
   }

   /** The sheet started (BaseErrorPresenter.start): the addresses load. */
   @Override
   public void onStart() {
      loadAddressList();
   }

   public final void loadAddressList() {
      // Each call starts its own collection in this.scope and returns without waiting for the
      // addresses.
      Flow addressList = this.addressRepository.getAddressList();
      AddressPickerPresenter$getAddressList$1 onStartAction = new AddressPickerPresenter$getAddressList$1(this, null);
      Flow startedFlow = FlowKt.onStart(addressList, onStartAction);
      AddressPickerPresenter$getAddressList$2 completionAction = new AddressPickerPresenter$getAddressList$2(this, null);
      Flow completedFlow = FlowKt.onCompletion(startedFlow, completionAction);
      AddressPickerPresenter$getAddressList$3 resultAction = new AddressPickerPresenter$getAddressList$3(this, null);
      FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow, resultAction, 6), this.dependencies.errorHandler, new ResultConsumer(this, 8)), this.scope);
   }
}

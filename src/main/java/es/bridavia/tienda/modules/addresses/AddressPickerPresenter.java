package es.bridavia.tienda.modules.addresses;

import app.dialogs.ResultConsumer;

import es.bridavia.tienda.common.base.BaseErrorPresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.profile.AddressPickerRepositoryImpl;

import kotlinx.coroutines.flow.f0_2;

/**
 * Loads addresses for the picker. Error display comes from the base error presenter.
 */
public final class AddressPickerPresenter extends BaseErrorPresenter {
   public final AddressPickerRepositoryImpl addressRepository;

   public AddressPickerPresenter(AddressPickerRepositoryImpl addressRepository, PresenterDependencies dependencies) {
      super(dependencies);
      this.addressRepository = addressRepository;
   }

   @Override
   public final void loadAddressList() {
      f0_2 addressList = this.addressRepository.getAddressList();
      AddressPickerPresenter$getAddressList$1 onStartAction = new AddressPickerPresenter$getAddressList$1(this, null);
      kotlinx.coroutines.flow.k_2 startedFlow = new kotlinx.coroutines.flow.k_2(onStartAction, addressList);
      AddressPickerPresenter$getAddressList$2 completionAction = new AddressPickerPresenter$getAddressList$2(this, null);
      kotlinx.coroutines.flow.j_2 completedFlow = new kotlinx.coroutines.flow.j_2(startedFlow, completionAction);
      AddressPickerPresenter$getAddressList$3 resultAction = new AddressPickerPresenter$getAddressList$3(this, null);
      kotlinx.coroutines.flow.h_2.r(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow, resultAction, 6), this.dependencies.analytics, new ResultConsumer(this, 8)), this.scope);
   }
}

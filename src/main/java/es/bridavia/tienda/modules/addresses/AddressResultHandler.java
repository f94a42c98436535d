/*
 * Turns a failed address lookup into a screen update for AutocompletedAddressListPresenter, with
 * kind choosing the reaction. Kind 0, used for suggestion searches, replaces the list with an
 * empty one. Any other kind hides the loading dialog and passes the error to the presenter's
 * handleError.
 */
package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class AddressResultHandler implements Function1 {
   public final int kind;
   public final AutocompletedAddressListPresenter presenter;

   public AddressResultHandler(AutocompletedAddressListPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke(Object o) {
      int kind = this.kind;
      ResultException e = (ResultException)o;
      switch(kind) {
      case 0:
         // A failed search therefore shows as no results, which also runs the empty-result path of
         // showAddressList.
         EmptyList emptyList = EmptyList.INSTANCE;
         this.presenter.showAddressList(emptyList);
         break;
      default:
         // The loading dialog is hidden first, then the error is handled; with no view attached,
         // only handleError runs.
         BasePresenter presenter = this.presenter;
         AutocompletedAddressListView addressListView = (AutocompletedAddressListView)presenter.view;
         if (addressListView != null) {
            ((BaseMvpFragment)addressListView).hideLoadingDialog();
         }

         presenter.handleError(e);
      }

      return Unit.INSTANCE;
   }
}

/*
 * Address form presenter for a suggested address that adds nothing to AddressFormPresenter; it
 * only passes its constructor arguments to the superclass.
 */
package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.repository.profile.AddressFormRepositoryImpl;

import session.SessionManager;

public final class SuggestedAddressFormPresenter extends AddressFormPresenter {
   public SuggestedAddressFormPresenter(SuggestedAddress address, String addressId, AddressFormRepositoryImpl addressFormRepository, SessionManager sessionManager, PresenterDependencies dependencies) {
      super(address, addressId, addressFormRepository, sessionManager, dependencies);
   }
}

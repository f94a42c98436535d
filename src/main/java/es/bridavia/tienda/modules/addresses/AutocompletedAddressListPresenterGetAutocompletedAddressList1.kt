/*
 * Passes the list of possibly null session info entries unchanged to the presenter's
 * showAddressList.
 */
package es.bridavia.tienda.modules.addresses

import app.session2.SessionInfo

class AutocompletedAddressListPresenterGetAutocompletedAddressList1(private val presenter: AutocompletedAddressListPresenter): suspend (List<SessionInfo?>) -> Unit {

  public override suspend fun invoke(it: List<SessionInfo?>): Unit {
    presenter.showAddressList(it)
  }
}

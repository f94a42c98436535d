/*
 * Launches `handleUserSuccess` in the presenter scope, so the caller returns without waiting for
 * the save.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.model.user.User
import kotlinx.coroutines.launch

internal fun OrderDetailPresenter.onUserFetched(user: User) {
  scope.launch(block = { handleUserSuccess(user) })
}

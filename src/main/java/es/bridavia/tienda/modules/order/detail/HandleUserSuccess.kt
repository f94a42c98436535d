/*
 * Saves a fetched user through the session provider, suspending until it finishes.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.model.user.User

internal suspend fun OrderDetailPresenter.handleUserSuccess(user: User) {
  return sessionProvider.saveUser(user)
}

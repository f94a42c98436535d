/*
 * Saves the new postal code through userManager, then shows the anonymous menu.
 */
package es.bridavia.tienda.modules.profile

internal fun ProfilePresenter.onPostalCodeChanged(newPostalCode: String) {
    userManager.updatePostalCode(newPostalCode)
    showAnonymousMenu()
}

/*
 * Reloading simply calls getCategoryList again and does nothing else.
 */
package es.bridavia.tienda.modules.velritia

internal fun VelriTiaPresenter.reloadCategories() {
    getCategoryList()
}

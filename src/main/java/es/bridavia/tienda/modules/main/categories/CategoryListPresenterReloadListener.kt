/*
 * Gives a name to a callback that takes no arguments and returns nothing.
 */
package es.bridavia.tienda.modules.main.categories

typealias CategoryListPresenterReloadListener = () -> Unit

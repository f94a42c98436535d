/*
 * Defines a closed, Serializable set of navigation actions, so a when over them needs no else
 * branch; only the category and shopping-list actions carry data, a presenter config and a list
 * id.
 */
package es.bridavia.tienda.modules.edit

import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter
import java.io.Serializable

sealed interface EditOrderNavigationAction : Serializable {
    data object SearchProductNavigationAction : EditOrderNavigationAction
    data class CategoryDetailNavigationAction(val config: CategoryDetailPresenter.Config) : EditOrderNavigationAction
    data class ShoppingListNavigationAction(val shoppingListId: String) : EditOrderNavigationAction
    data object GarvaNixDetailNavigationAction : EditOrderNavigationAction
    data object VelriTiaNavigationAction : EditOrderNavigationAction
}

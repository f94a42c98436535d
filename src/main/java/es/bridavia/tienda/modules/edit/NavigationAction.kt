/*
 * Lists the navigation targets as a closed, serializable set, so callers can match exhaustively;
 * only the category action carries data, its Config.
 */
package es.bridavia.tienda.modules.edit

import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter.Config
import java.io.Serializable

sealed interface NavigationAction : Serializable {

    data object SearchProductNavigationAction : NavigationAction

    data class CategoryDetailNavigationAction(val config: Config) : NavigationAction

    data object GarvaNixDetailNavigationAction : NavigationAction

    data object VelriTiaNavigationAction : NavigationAction
}

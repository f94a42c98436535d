/*
 * Defines the serializable Config for category detail: a category, optional order id and campaign.
 */
package es.bridavia.tienda.modules.section.category

import es.bridavia.tienda.model.category.Category
import java.io.Serializable

class CategoryDetailPresenter {

    class Config(val category: Category, val orderId: Int?, val campaign: String?) : Serializable
}

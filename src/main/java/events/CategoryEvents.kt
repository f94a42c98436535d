package events

import analytics.events.SingleValueEvent
import es.bridavia.tienda.model.category.Category

/** "category_click" for a category picked from a list (its name as the category type, as the categories tab sends it). */
fun CategoryClickButtonEvent(category: Category): SingleValueEvent = SingleValueEvent(category.name, 8)

package es.bridavia.tienda.modules.categories.activity

import es.bridavia.tienda.model.category.Category
import java.io.Serializable

/**
 * Serializable so it can travel in intent extras and fragment arguments.
 */
data class CategoryPickerParams(val query: String, val categoryList: List<Category>) : Serializable {
    /** The search the categories were found for (the picker's title names it). */
    val title: String get() = query

    val categories: List<Category> get() = categoryList
}

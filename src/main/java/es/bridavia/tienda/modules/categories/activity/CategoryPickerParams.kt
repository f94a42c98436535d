package es.bridavia.tienda.modules.categories.activity

import es.bridavia.tienda.model.category.Category
import java.io.Serializable

/**
 * Serializable so it can travel in intent extras and fragment arguments.
 */
data class CategoryPickerParams(val query: String, val categoryList: List<Category>) : Serializable

package categories

/** A subcategory in the categories list, under the name the list's adapter uses. */
typealias SubcategoryItem = es.bridavia.tienda.model.category.Category

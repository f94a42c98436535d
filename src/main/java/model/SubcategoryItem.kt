package model

/** A subcategory in the categories list: the category itself, which opens its detail when tapped. */
typealias SubcategoryItem = es.bridavia.tienda.model.category.Category

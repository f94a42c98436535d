package model.category.serializer

/** A subcategory in the categories list: the category itself. */
typealias CategoryItem2 = es.bridavia.tienda.model.category.Category

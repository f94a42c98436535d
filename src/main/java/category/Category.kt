package category

import app.category.CategoryBase

/** The search's category filter, under the name the search screen uses. */
typealias Category = CategoryBase

/** No category filter: the search covers the whole catalogue. */
object CategoryEmpty : CategoryBase()

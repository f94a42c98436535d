package categoryfilter

import app.category.CategoryBase

/** A search started from a shortcut rather than from a chosen category; it filters nothing. */
class CategoryShortcut : CategoryBase()

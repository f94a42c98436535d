package app.category

/**
 * The category a product search is narrowed to: a chosen category (CategoryItem), none
 * (category.CategoryEmpty) or a search shortcut (categoryfilter.CategoryShortcut).
 */
abstract class CategoryBase

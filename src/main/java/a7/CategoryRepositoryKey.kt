package a7

/** The key the category edit registers its repository module under. */
interface CategoryRepositoryKey

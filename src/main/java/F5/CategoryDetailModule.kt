package F5

import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter

/** The category edit's input: the category and the edited order (the category detail's Config). */
class CategoryDetailModule(val config: CategoryDetailPresenter.Config)

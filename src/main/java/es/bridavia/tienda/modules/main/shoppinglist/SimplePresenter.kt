package es.bridavia.tienda.modules.main.shoppinglist

import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.BaseView
import es.bridavia.tienda.common.base.PresenterDependencies

/** A screen's presenter with no behaviour of its own (the base's: loading, reload, errors); [kind] names the screen. */
class SimplePresenter(dependencies: PresenterDependencies, val kind: Int) : BasePresenter<BaseView>(dependencies)

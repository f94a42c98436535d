package es.bridavia.tienda.modules.cart

import es.bridavia.tienda.common.base.BaseView

/** The category edit's review bar. */
interface ReviewChangesView : BaseView

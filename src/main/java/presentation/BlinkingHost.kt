package presentation

import es.bridavia.tienda.common.base.BaseView

/** The blinking products screen, as its presenter sees it. */
interface BlinkingHost : BaseView {
    fun showProducts(rows: List<Any>)
}

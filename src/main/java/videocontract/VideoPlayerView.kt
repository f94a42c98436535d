package videocontract

import es.bridavia.tienda.common.base.BaseView

/** The video player screen: it sets up its player once its views are there. */
interface VideoPlayerView : BaseView {
    fun setUpPlayer()
}

package B0

import es.bridavia.tienda.common.result.PendingJobs

/** The my-regulars host's state: whether it is opening the cart (a tap guard released after a delay on resultSource). */
class GarvaNixPresenter(val resultSource: PendingJobs) {
    var isNavigating: Boolean = false
}

package savetext

import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.BaseView
import es.bridavia.tienda.common.base.PresenterDependencies

/** The free-text screen (a service rating's comment): its view. */
interface SaveTextView : BaseView

/** The free-text screen's presenter: whether the phone already vibrated at the character limit. */
class SaveTextPresenter(dependencies: PresenterDependencies) : BasePresenter<SaveTextView?>(dependencies) {
    var hasVibrated = false
}

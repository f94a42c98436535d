package k6

import es.bridavia.tienda.common.base.PresenterDependencies

/** The my-regulars host's view model: its params on the presenters' dependencies; GarvaNixActivity binds it. */
class GarvaNixViewModel(val params: GarvaNixParams, val dependencies: PresenterDependencies)

package j6

import es.bridavia.tienda.common.base.PresenterDependencies
import h.Reducer

/** What a view model starts from: its kind, its reducer and the store (the presenters' dependencies). */
class ViewModelInitializer(val kind: Int, val reducer: Reducer, val store: PresenterDependencies)

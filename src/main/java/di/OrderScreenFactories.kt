package di

import app.di.ComponentProvider
import app.di.FragmentComponent

// What the order screens build their presenters from (orders).

/** OrderLineListFragment's factory: its component reaches the app-wide graph (singletonComponent). */
class OrderLineListPresenterFactory(@JvmField val component: ComponentProvider)

/** OrderTicketFragment's factory: its parent is the fragment's component, whose appComponent is the graph. */
class OrderTicketPresenterFactory(@JvmField val parent: FragmentComponent)

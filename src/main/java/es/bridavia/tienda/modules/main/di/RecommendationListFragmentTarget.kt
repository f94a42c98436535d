package es.bridavia.tienda.modules.main.di

import es.bridavia.tienda.modules.main.fragment.RecommendationListFragment
import es.bridavia.tienda.modules.results.di.ResultListComponent
import es.bridavia.tienda.modules.results.di.ResultListModule

/** What the host of a RecommendationListFragment gives it: its renderers' dependencies and its list's component. */
interface RecommendationListFragmentTarget {
    fun inject(fragment: RecommendationListFragment)

    fun plus(module: ResultListModule): ResultListComponent
}

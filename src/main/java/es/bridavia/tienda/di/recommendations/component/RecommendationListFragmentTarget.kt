package es.bridavia.tienda.di.recommendations.component

/** The recommendations list's target, under the package the host names it by. */
typealias RecommendationListFragmentTarget = es.bridavia.tienda.modules.main.di.RecommendationListFragmentTarget

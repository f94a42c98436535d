package es.bridavia.tienda.di.common.activity

/** A hosted recommendations list's dependencies, under the package the edit recommendations host names them by. */
typealias ActivityDependency = es.bridavia.tienda.features.recommendations.di.ActivityDependency

typealias RecommendationsModule = es.bridavia.tienda.features.recommendations.di.RecommendationsModule

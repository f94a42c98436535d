package es.bridavia.tienda.features.recommendations.di

/** The recommendations part of a screen's component (it takes no input). */
class RecommendationsModule

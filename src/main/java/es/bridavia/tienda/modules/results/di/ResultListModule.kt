package es.bridavia.tienda.modules.results.di

/** The result list part of a screen's component (it takes no input). */
class ResultListModule

package es.bridavia.tienda.di.recommendations.component

/** The title of the recommendations the component is built for. */
class TitleModule(val title: String)

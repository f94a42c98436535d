package es.bridavia.tienda.features.orderlines.di

/** The section titles, in this order: my products, categories, see all. */
class SectionTitlesModule(val myProductsTitle: String, val categoriesTitle: String, val seeAllTitle: String)

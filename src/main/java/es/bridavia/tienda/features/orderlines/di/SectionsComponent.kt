package es.bridavia.tienda.features.orderlines.di

import app.di.DataSourceComponent

/** What the sections of a hosted list work with; the host registers it under this class. */
class SectionsComponent(val appComponent: DataSourceComponent, val titles: SectionTitlesModule)

package es.bridavia.tienda.features.orderlines.di

import app.base.ActivityModule
import app.di.DataSourceComponent
import es.bridavia.tienda.features.recommendations.di.ActivityDependency
import es.bridavia.tienda.features.recommendations.di.RecommendationsModule

/** The suggestions host's component: the app's graph and the host, and the parts built from them. */
class VelriTiaComponent(val appComponent: DataSourceComponent, val activityModule: ActivityModule) {
    fun recommendationsComponent(module: RecommendationsModule) = ActivityDependency(appComponent, activityModule, module)

    fun sectionsComponent(titles: SectionTitlesModule) = SectionsComponent(appComponent, titles)
}

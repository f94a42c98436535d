package es.bridavia.tienda.features.recommendations.di

import app.base.ActivityModule
import app.di.DataSourceComponent

/** What a hosted recommendations list works with; the host registers it under this class. */
class ActivityDependency(
    val appComponent: DataSourceComponent,
    val activityModule: ActivityModule,
    val recommendationsModule: RecommendationsModule,
)

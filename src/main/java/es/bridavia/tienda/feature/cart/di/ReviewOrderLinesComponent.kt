package es.bridavia.tienda.feature.cart.di

import app.base.ActivityModule
import app.di.DataSourceComponent

/** What the review of order lines works with; ReviewOrderLinesActivity registers it under its class. */
class ReviewOrderLinesComponent(
    val applicationComponent: DataSourceComponent,
    val activityModule: ActivityModule,
    val reviewOrderLinesModule: ReviewOrderLinesModule,
)

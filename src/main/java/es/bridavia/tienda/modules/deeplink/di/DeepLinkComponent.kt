package es.bridavia.tienda.modules.deeplink.di

import app.base.ActivityModule
import app.di.DataSourceComponent

/** What the link handler screen's fragment works with; DeepLinkHandlerActivity registers it under its class. */
class DeepLinkComponent(
    val appComponent: DataSourceComponent,
    val activityModule: ActivityModule,
    val deepLinkDataModule: DeepLinkDataModule,
)

package es.bridavia.tienda.feature.splash.di

import app.base.ActivityModule
import app.di.DataSourceComponent

/** What the splash screen's fragment works with; SplashActivity registers it under its class. */
class SplashComponent(
    val applicationComponent: DataSourceComponent,
    val activityModule: ActivityModule,
    val splashModule: SplashModule,
)

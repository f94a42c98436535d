/*
 * Assembles a SplashComponent step by step: builder() returns a new Builder, the setters store
 * each part and return that same Builder for chaining, and build() checks that all three parts are
 * present.
 */
package es.bridavia.tienda.feature.splash.di

import app.base.ActivityModule
import app.di.DataSourceComponent

/** Builds the SplashComponent from its three parts (each required). */
object SplashComponentFactory {

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        private var applicationComponent: DataSourceComponent? = null
        private var activityModule: ActivityModule? = null
        private var splashModule: SplashModule? = null

        fun applicationComponent(component: DataSourceComponent): Builder = apply { applicationComponent = component }

        fun activityModule(module: ActivityModule): Builder = apply { activityModule = module }

        fun splashModule(module: SplashModule): Builder = apply { splashModule = module }

        // Throws IllegalArgumentException for the first unset part, in argument order; the setters
        // may run in any order, and a repeated call keeps the last value.
        fun build(): SplashComponent = SplashComponent(
            requireNotNull(applicationComponent) { "applicationComponent must be set" },
            requireNotNull(activityModule) { "activityModule must be set" },
            requireNotNull(splashModule) { "splashModule must be set" },
        )
    }
}

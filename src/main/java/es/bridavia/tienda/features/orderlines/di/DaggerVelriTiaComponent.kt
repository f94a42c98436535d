/*
 * Assembles a VelriTiaComponent from the app graph and the activity module: builder() returns a
 * new Builder, whose chained setters store each part until build() is called.
 */
package es.bridavia.tienda.features.orderlines.di

import app.base.ActivityModule
import app.di.DataSourceComponent

/** Builds the VelriTiaComponent from its two parts (each required). */
object DaggerVelriTiaComponent {

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        private var appComponent: DataSourceComponent? = null
        private var activityModule: ActivityModule? = null

        fun appComponent(component: DataSourceComponent): Builder = apply { appComponent = component }

        fun activityModule(module: ActivityModule): Builder = apply { activityModule = module }

        // Throws IllegalArgumentException naming the first unset part, checking appComponent
        // first; a repeated setter call keeps its last value.
        fun build(): VelriTiaComponent = VelriTiaComponent(
            requireNotNull(appComponent) { "appComponent must be set" },
            requireNotNull(activityModule) { "activityModule must be set" },
        )
    }
}

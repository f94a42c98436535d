/*
 * Gives Java and Kotlin callers a chaining builder for SearchComponent. Each setter stores its
 * part and returns the builder, so a repeated call keeps the last value.
 */
package es.bridavia.tienda.feature.search.edit.di

import app.base.ActivityModule
import app.di.DataSourceComponent

/** Builds the SearchComponent from its three parts (each required). */
object SearchComponentFactory {

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        private var applicationComponent: DataSourceComponent? = null
        private var activityModule: ActivityModule? = null
        private var searchModule: SearchModule? = null

        fun applicationComponent(component: DataSourceComponent): Builder = apply { applicationComponent = component }

        fun activityModule(module: ActivityModule): Builder = apply { activityModule = module }

        fun searchModule(module: SearchModule): Builder = apply { searchModule = module }

        // Build checks the parts in order and throws IllegalArgumentException for the first one
        // not set; for example, if only the first two were given, it names searchModule.
        fun build(): SearchComponent = SearchComponent(
            requireNotNull(applicationComponent) { "applicationComponent must be set" },
            requireNotNull(activityModule) { "activityModule must be set" },
            requireNotNull(searchModule) { "searchModule must be set" },
        )
    }
}

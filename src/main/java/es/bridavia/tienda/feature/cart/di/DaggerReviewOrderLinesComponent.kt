/*
 * Offers a builder that collects the three parts of a ReviewOrderLinesComponent and constructs it
 * once all are present. Each setter returns the same builder for chaining, and the setters can be
 * called in any order; a repeated call replaces the earlier value.
 */
package es.bridavia.tienda.feature.cart.di

import app.base.ActivityModule
import app.di.DataSourceComponent

/** Builds the ReviewOrderLinesComponent from its three parts (each required). */
object DaggerReviewOrderLinesComponent {

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        private var applicationComponent: DataSourceComponent? = null
        private var activityModule: ActivityModule? = null
        private var reviewOrderLinesModule: ReviewOrderLinesModule? = null

        fun applicationComponent(component: DataSourceComponent): Builder = apply { applicationComponent = component }

        fun activityModule(module: ActivityModule): Builder = apply { activityModule = module }

        fun reviewOrderLinesModule(module: ReviewOrderLinesModule): Builder = apply { reviewOrderLinesModule = module }

        // A missing part makes build throw IllegalArgumentException with its name. The checks run
        // applicationComponent first, then activityModule, then reviewOrderLinesModule, so only
        // the first missing part is reported.
        fun build(): ReviewOrderLinesComponent = ReviewOrderLinesComponent(
            requireNotNull(applicationComponent) { "applicationComponent must be set" },
            requireNotNull(activityModule) { "activityModule must be set" },
            requireNotNull(reviewOrderLinesModule) { "reviewOrderLinesModule must be set" },
        )
    }
}

/*
 * Gathers a DataSourceComponent, an ActivityModule and a DeepLinkDataModule through chained
 * setters on one Builder, then passes them to DeepLinkComponent's constructor in that order. The
 * setters may be called in any order, but build comes last.
 */
package es.bridavia.tienda.modules.deeplink.di

import app.base.ActivityModule
import app.di.DataSourceComponent

/** Builds the DeepLinkComponent from its three parts (each required). */
object DaggerDeepLinkComponent {

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        // Each part starts null so that build can tell when it was never set.
        private var appComponent: DataSourceComponent? = null
        private var activityModule: ActivityModule? = null
        private var deepLinkDataModule: DeepLinkDataModule? = null

        // A repeated call replaces the earlier value, and each setter returns this same builder.
        fun appComponent(component: DataSourceComponent): Builder = apply { appComponent = component }

        fun activityModule(module: ActivityModule): Builder = apply { activityModule = module }

        fun deepLinkDataModule(module: DeepLinkDataModule): Builder = apply { deepLinkDataModule = module }

        // Any part still null makes requireNotNull throw IllegalArgumentException with that part's
        // message, for example "activityModule must be set".
        fun build(): DeepLinkComponent = DeepLinkComponent(
            requireNotNull(appComponent) { "appComponent must be set" },
            requireNotNull(activityModule) { "activityModule must be set" },
            requireNotNull(deepLinkDataModule) { "deepLinkDataModule must be set" },
        )
    }
}

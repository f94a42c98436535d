/*
 * Assembles the dependencies of the recommendations list shown while an order is edited, from
 * three parts given to its builder. It injects the list fragment with the app graph's image
 * loader. It also makes the child parts the list asks for: a results component for the cart and
 * the recommendations' activity dependency.
 */
package es.bridavia.tienda.di.recommendations.component

import app.base.ActivityModule
import app.di.DataSourceComponent
import es.bridavia.tienda.di.common.activity.ActivityDependency
import es.bridavia.tienda.di.common.activity.RecommendationsModule
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.modules.main.fragment.RecommendationListFragment
import es.bridavia.tienda.modules.results.di.ResultListComponent
import es.bridavia.tienda.modules.results.di.ResultListModule

/** The edit recommendations screen's component: from the app's graph, for the order's (draft) cart. */
class RecommendationsComponent private constructor(
    val activityModule: ActivityModule,
    val baseComponent: DataSourceComponent,
    val titleModule: TitleModule,
) : RecommendationListFragmentTarget {

    override fun inject(fragment: RecommendationListFragment) {
        // get is called on every inject, so each fragment takes whatever the provider yields at
        // that moment.
        fragment.imageLoader = baseComponent.imageLoader.get()
    }

    /**
     * The cart manager comes from the app graph's provider and is cast to CartManagerImpl; a
     * provider yielding another type fails here with ClassCastException.
     */
    override fun plus(module: ResultListModule) =
        ResultListComponent(baseComponent.cartDependenciesProvider3.get() as CartManagerImpl, module)

    /**
     * The recommendations dependency shares this component's app graph and activity module.
     */
    fun plus(module: RecommendationsModule) = ActivityDependency(baseComponent, activityModule, module)

    /**
     * Each part must be set before build. Build throws IllegalArgumentException naming the first
     * missing part, checking activityModule, then baseComponent, then titleModule.
     */
    class Builder {
        private var activityModule: ActivityModule? = null
        private var baseComponent: DataSourceComponent? = null
        private var titleModule: TitleModule? = null

        fun activityModule(module: ActivityModule) = apply { activityModule = module }

        fun baseComponent(component: DataSourceComponent) = apply { baseComponent = component }

        fun titleModule(module: TitleModule) = apply { titleModule = module }

        fun build() = RecommendationsComponent(
            requireNotNull(activityModule) { "activityModule must be set" },
            requireNotNull(baseComponent) { "baseComponent must be set" },
            requireNotNull(titleModule) { "titleModule must be set" },
        )
    }

    companion object {
        fun builder() = Builder()
    }
}

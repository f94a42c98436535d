/*
 * Category edit screen hosting a category detail fragment and a ReviewChangesFragment.
 * loadSuggestedAddress builds one ScreenModule from the CategoryDetailPresenter.Config in the
 * intent and registers it under three keys. initFragments then sets the layout and adds both
 * fragments into its two containers.
 */
package es.bridavia.tienda.modules.categories.activity

import B5.NavigationCallback
import B6.CategoryDetailFragmentFactory
import F5.CategoryDetailModule
import F5.CategoryDetailRepositoryModule
import F5.ScreenComponent
import F5.ScreenModule
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.cart.fragment.ReviewChangesFragment
import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter
import app.base.ComponentHostActivity
import org.slf4j.helpers.f_2
import u3.ServiceFactory
import V.RepositoryFactory
import a7.CategoryRepositoryKey

class EditCategoryDetailActivity : ComponentHostActivity() {

    override val layoutRes: Int = R.layout.edit_category_detail_activity

    override fun loadSuggestedAddress() {
        val config = f_2.t("EXTRA_CONFIG", intent) as CategoryDetailPresenter.Config
        // The repository module and the ScreenComponent both wrap this same ScreenModule instance,
        // so all three registrations refer to one module.
        ScreenModule(CategoryDetailModule(config), appComponent, 1).run {
            registerComponent(ScreenModule::class.java, this)
            registerComponent(
                CategoryRepositoryKey::class.java,
                CategoryDetailRepositoryModule(this, RepositoryFactory(9), 1)
            )
            // ScreenComponent is the key ReviewChangesFragment looks up in initDependencies to
            // build its presenter.
            registerComponent(ScreenComponent::class.java, ScreenComponent(this, ServiceFactory(20)))
        }
    }

    override fun initFragments() {
        // The layout is set before addFragment so the flCategoryDetailRoot and flReviewChanges
        // containers exist.
        setContentView(layoutRes)
        addFragment(
            R.id.flCategoryDetailRoot, CategoryDetailFragmentFactory.create(false, (f_2.t("EXTRA_CONFIG", intent) as CategoryDetailPresenter.Config).category, null),
            "es.bridavia.tienda.modules.categories.fragment.CategoryDetailFragment"
        )
        addFragment(
            R.id.flReviewChanges, ReviewChangesFragment().apply {
                onCompleted = NavigationCallback(this@EditCategoryDetailActivity, 28)
            },
            ReviewChangesFragment::class.java.name
        )
    }
}

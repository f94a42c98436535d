/*
 * Builds the dependency components that the recommendation list fragment uses, then shows that
 * fragment under a toolbar. addComponents registers a RecommendationsComponent under two keys, and
 * setupViews sets the layout, toolbar, fragment and window.
 */
package es.bridavia.tienda.modules.editrecommendations.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import es.bridavia.tienda.R
import app.base.BaseActivity
import es.bridavia.tienda.di.common.activity.ActivityDependency
import es.bridavia.tienda.di.common.activity.RecommendationsModule
import es.bridavia.tienda.di.recommendations.component.RecommendationListFragmentTarget
import es.bridavia.tienda.di.recommendations.component.RecommendationsComponent
import es.bridavia.tienda.di.recommendations.component.TitleModule
import es.bridavia.tienda.helpers.ui.ActivityUiHelper
import es.bridavia.tienda.modules.main.fragment.RecommendationListFragment

class EditRecommendationListActivity : BaseActivity() {

    private val layoutResId = R.layout.activity_edit_recommendation_list

    /**
     * The toolbar is looked up on every access, and the !! throws if the layout is not yet set or
     * has no toolbar view.
     */
    private val toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!

    override fun addComponents() {
        val titleModule = TitleModule(getString(R.string.recommended_products_title))
        val builder = RecommendationsComponent.builder()
        builder.activityModule(activityModule)
        builder.baseComponent(baseComponent)
        builder.titleModule(titleModule)
        val component = builder.build()
        // The fragment target gets the component itself, while ActivityDependency gets a child
        // built from it with RecommendationsModule.
        addComponent(RecommendationListFragmentTarget::class.java, component)
        addComponent(ActivityDependency::class.java, component.plus(RecommendationsModule()))
    }

    override fun setupViews() {
        // The layout must be set first, because the toolbar lookup and the fragment container
        // depend on it.
        setContentView(layoutResId)
        ActivityUiHelper.setupToolbar(this, toolbar, getString(R.string.edit_purchase_title))
        // A zero elevation removes the toolbar's shadow.
        toolbar.elevation = 0f
        addRecommendationFragment()
        ActivityUiHelper.setupWindow(this)
    }

    private fun addRecommendationFragment() {
        addFragment(RecommendationListFragment.newInstance(), RecommendationListFragment.logTag, R.id.mainContainer)
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, EditRecommendationListActivity::class.java)
        }

    }


}

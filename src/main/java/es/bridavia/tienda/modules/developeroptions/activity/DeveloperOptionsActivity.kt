/*
 * Hosts the developer options screen: it registers a DeveloperOptionsPresenter built from the
 * activity and screen components, then adds DeveloperOptionsFragment to the window content.
 */
package es.bridavia.tienda.modules.developeroptions.activity

import app.base.BaseActivity
import dependencies.PresenterDependencies
import injection.DeveloperOptionsPresenter
import es.bridavia.tienda.modules.developeroptions.fragment.DeveloperOptionsFragment

class DeveloperOptionsActivity : BaseActivity() {

    override fun initPresenter() {
        val activityComponent = activityComponent()
        val screenComponent = screenComponent()
        DeveloperOptionsPresenter(screenComponent, PresenterDependencies(), activityComponent).apply {
            // DeveloperOptionsFragment.injectDependencies looks the presenter up by this same
            // class key, so the two must match.
            registerPresenter(DeveloperOptionsPresenter::class.java, this)
        }
    }

    override fun initFragment() {
        addFragment(
            android.R.id.content,
            DeveloperOptionsFragment(),
            DeveloperOptionsFragment::class.java.name
        )
    }
}

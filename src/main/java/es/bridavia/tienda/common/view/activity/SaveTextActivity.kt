/*
 * Hosts SaveTextFragment as the activity's only screen, handing a fresh instance to
 * showFragmentOnce with the fragment's class name as its tag.
 */
package es.bridavia.tienda.common.view.activity

import app.base.InjectedBaseActivity
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.common.view.fragment.SaveTextFragment
import app.base.showFragmentOnce

@AndroidEntryPoint
class SaveTextActivity : InjectedBaseActivity(16, { activity, index -> app.activity.injection.ActivityInjector(activity, index) }) {

    override fun initViews() {
        // The fragment goes straight into android.R.id.content, so this activity inflates no
        // layout of its own.
        showFragmentOnce(
            tag = "es.bridavia.tienda.common.view.fragment.SaveTextFragment",
            containerId = android.R.id.content,
            fragmentProvider = { SaveTextFragment.newInstance() }
        )
    }

}

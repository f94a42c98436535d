/*
 * Shows LicenseListFragment as the screen's content, adding it once under a tag equal to its class
 * name.
 */
package es.bridavia.tienda.modules.profile.activity

import app.base.HiltBaseActivity
import androidx.fragment.app.commit
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.profile.fragment.LicenseListFragment

@AndroidEntryPoint
class LicenseListActivity : HiltBaseActivity(5) {

    override fun initViews() {
        supportFragmentManager.run {
            // The tag check keeps recreation, such as rotation, from stacking a second list
            // fragment over the restored one.
            if (findFragmentByTag(LicenseListFragment::class.java.name) == null) {
                commit {
                    add(
                        android.R.id.content,
                        LicenseListFragment(),
                        LicenseListFragment::class.java.name
                    )
                }
            }
        }
    }

    companion object {
        /** The constant the Java callers read when they name this screen (no meaning of its own). */
        const val DEFAULT_VALUE = 0
    }
}

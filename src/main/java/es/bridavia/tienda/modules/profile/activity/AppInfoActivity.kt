/*
 * Hosts AppInfoFragment as the screen's whole content, added under its class name as the tag.
 */
package es.bridavia.tienda.modules.profile.activity

import app.base.HiltInjectorActivity
import androidx.fragment.app.commit
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.profile.fragment.AppInfoFragment

@AndroidEntryPoint
class AppInfoActivity : HiltInjectorActivity(28) {

    override fun initViews() {
        supportFragmentManager.run {
            // The tag check prevents duplicating the fragment when the activity is recreated with
            // restored state.
            if (findFragmentByTag(AppInfoFragment::class.java.name) == null) {
                commit {
                    add(
                        android.R.id.content,
                        AppInfoFragment(),
                        AppInfoFragment::class.java.name
                    )
                }
            }
        }
    }
}

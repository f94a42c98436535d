/*
 * Hosts NameEditionFragment over android.R.id.content, tagged with its class name.
 */
package es.bridavia.tienda.modules.profile.activity

import app.base.HiltBaseActivity
import androidx.fragment.app.commit
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.profile.fragment.NameEditionFragment

@AndroidEntryPoint
class NameEditionActivity : HiltBaseActivity(6) {

    override fun initViews() {
        supportFragmentManager.run {
            // Only adds the fragment when none with this tag exists, avoiding duplicates after
            // recreation.
            if (findFragmentByTag(NameEditionFragment::class.java.name) == null) {
                commit {
                    add(
                        android.R.id.content,
                        NameEditionFragment(),
                        NameEditionFragment::class.java.name
                    )
                }
            }
        }
    }
}

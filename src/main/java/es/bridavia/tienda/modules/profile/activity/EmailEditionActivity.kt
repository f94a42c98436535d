/*
 * Places EmailEditionFragment over android.R.id.content, tagged with its class name.
 */
package es.bridavia.tienda.modules.profile.activity

import app.base.HiltBaseActivity
import androidx.fragment.app.commit
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.profile.fragment.EmailEditionFragment

@AndroidEntryPoint
class EmailEditionActivity : HiltBaseActivity(0) {

    override fun initViews() {
        supportFragmentManager.run {
            // The lookup by tag keeps a restored fragment from being added a second time.
            if (findFragmentByTag(EmailEditionFragment::class.java.name) == null) {
                commit {
                    add(
                        android.R.id.content,
                        EmailEditionFragment(),
                        EmailEditionFragment::class.java.name
                    )
                }
            }
        }
    }
}

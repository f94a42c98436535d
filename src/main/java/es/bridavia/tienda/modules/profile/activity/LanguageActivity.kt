/*
 * Hosts LanguageFragment over the whole content area, added under its class name as the tag.
 */
package es.bridavia.tienda.modules.profile.activity

import app.base.HiltBaseActivity
import androidx.fragment.app.commit
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.profile.fragment.LanguageFragment

@AndroidEntryPoint
class LanguageActivity : HiltBaseActivity(4) {

    override fun initViews() {
        supportFragmentManager.run {
            // With a fragment already restored under this tag, no second one is added.
            if (findFragmentByTag(LanguageFragment::class.java.name) == null) {
                commit {
                    add(
                        android.R.id.content,
                        LanguageFragment(),
                        LanguageFragment::class.java.name
                    )
                }
            }
        }
    }
}

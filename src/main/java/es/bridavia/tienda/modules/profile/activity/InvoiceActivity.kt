/*
 * Puts InvoiceFragment over the activity's content view, tagged with its class name.
 */
package es.bridavia.tienda.modules.profile.activity

import app.base.HiltBaseActivity
import androidx.fragment.app.commit
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.profile.fragment.InvoiceFragment

@AndroidEntryPoint
class InvoiceActivity : HiltBaseActivity(2) {

    override fun initViews() {
        supportFragmentManager.run {
            // Adds the fragment only when no fragment with this tag is present, so recreation
            // leaves one copy.
            if (findFragmentByTag(InvoiceFragment::class.java.name) == null) {
                commit {
                    add(
                        android.R.id.content,
                        InvoiceFragment(),
                        InvoiceFragment::class.java.name
                    )
                }
            }
        }
    }
}

/*
 * Shows InvoiceAutomationFragment once, tagged with its class name, inside android.R.id.content.
 */
package es.bridavia.tienda.modules.profile.activity

import app.base.HiltBaseActivity
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.profile.fragment.InvoiceAutomationFragment

@AndroidEntryPoint
class InvoiceAutomationActivity : HiltBaseActivity(3) {

    override fun initViews() {
        showFragmentOnce(
            InvoiceAutomationFragment::class.java.name,
            android.R.id.content
        ) {
            // The screen's status comes from the intent extra, as the fragment's argument.
            shoppinglists.ActionDispatcher(this, 2).invoke() as InvoiceAutomationFragment
        }
    }
}

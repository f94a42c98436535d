/*
 * Hosts the invoice-modification screen: it reads the Order sent under extra.ORDER and hands it to
 * a ModifyInvoiceFragment as arg.ORDER, filling the activity's content area; if the Order is
 * absent it returns through failMissingExtra and adds no fragment.
 */
package es.bridavia.tienda.modules.invoices.activity

import android.os.Build
import androidx.core.os.bundleOf
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.modules.invoices.fragment.ModifyInvoiceFragment

@AndroidEntryPoint(BaseActivity::class)
class ModifyInvoiceActivity : Hilt_ModifyInvoiceActivity() {
    override fun initViews() {
        // API 33 adds the typed getSerializableExtra; older levels only have the untyped call, so
        // the safe cast turns a value of the wrong type into null.
        val order = (if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("extra.ORDER", Order::class.java)
        } else {
            intent.getSerializableExtra("extra.ORDER") as? Order
        }) ?: return failMissingExtra("extra.ORDER")
        // On recreation the fragment manager restores the tagged fragment itself, so adding it
        // only when the tag is not found avoids stacking a duplicate.
        if (supportFragmentManager.findFragmentByTag(ModifyInvoiceFragment::class.java.name) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(android.R.id.content, ModifyInvoiceFragment().apply {
                arguments = bundleOf("arg.ORDER" to order)
            }, ModifyInvoiceFragment::class.java.name)
            transaction.commit()
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}

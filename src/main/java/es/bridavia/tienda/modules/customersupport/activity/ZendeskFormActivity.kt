/*
 * Shows a ZendeskFormFragment in the content view and passes on the order id from the launch
 * intent when there is one. The fragment is looked up by its class-name tag, so it is added at
 * most once even if initViews runs again.
 */
package es.bridavia.tienda.modules.customersupport.activity

import androidx.core.os.bundleOf

import app.base.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import es.bridavia.tienda.modules.customersupport.fragment.ZendeskFormFragment

@AndroidEntryPoint
class ZendeskFormActivity : BaseActivity() {

    override fun initViews() {
        val orderId = intent.getIntExtra("extra.ORDER_ID", -1)

        // -1 is the default when the extra is missing, so an order id of -1 is treated as no id
        // and the fragment gets no arguments.
        if (orderId == -1) {
            val fragmentTag = ZendeskFormFragment::class.java.name
            if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(android.R.id.content, ZendeskFormFragment(), fragmentTag)
                transaction.commit()
            }
        } else {
            val fragmentTag = ZendeskFormFragment::class.java.name
            if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(
                    android.R.id.content,
                    ZendeskFormFragment().apply { arguments = bundleOf("arg.ORDER_ID" to orderId) },
                    fragmentTag
                )
                transaction.commit()
            }
        }
    }
}

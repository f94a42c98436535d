package es.bridavia.tienda.modules.payments.activity

import androidx.fragment.app.commit
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationInfoFragment

@AndroidEntryPoint
class PaymentAuthenticationInfoActivity : BaseActivity() {

    /**
     * After recreation the restored fragment is found by its class-name tag, so a second copy is
     * never added.
     */
    override fun initViews() {
        if (supportFragmentManager.findFragmentByTag(PaymentAuthenticationInfoFragment::class.java.name) == null) {
            supportFragmentManager.commit {
                val fragment = PaymentAuthenticationInfoFragment()
                add(android.R.id.content, fragment, PaymentAuthenticationInfoFragment::class.java.name)
            }
        }
    }
}

/*
 * Hosts AddPhoneFragment as the whole screen. The Phone from the intent extra is handed to the
 * fragment as its serializable argument.
 */
package es.bridavia.tienda.modules.profile.activity

import app.injection2.InjectedActivityBase
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commit
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.modules.profile.fragment.AddPhoneFragment

@AndroidEntryPoint
class AddPhoneActivity : InjectedActivityBase(17) {

    override fun initViews() {
        supportFragmentManager.run {
            // The tag lookup stops a second fragment from being added when the fragment manager
            // has restored the first one after recreation.
            if (findFragmentByTag(AddPhoneFragment::class.java.name) == null) {
                commit {
                    // API 33 and later use the typed lookup; older versions cast the extra with
                    // as?, so a missing or mistyped extra gives null.
                    val currentPhone: Phone? = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getSerializableExtra("EXTRA_NEW_PHONE", Phone::class.java)
                    } else {
                        intent.getSerializableExtra("EXTRA_NEW_PHONE") as? Phone
                    }
                    add(
                        android.R.id.content,
                        AddPhoneFragment().apply {
                            arguments = Bundle().apply {
                                // A null phone is stored as a null argument.
                                putSerializable("ARG_PHONE", currentPhone)
                            }
                        },
                        AddPhoneFragment::class.java.name
                    )
                }
            }
        }
    }

    companion object {
        /** Read by AddPaymentContracts before it builds this screen's intent. */
        const val DEFAULT_VALUE = 0
    }
}

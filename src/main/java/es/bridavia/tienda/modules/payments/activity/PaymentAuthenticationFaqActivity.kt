/*
 * Shows the online payment security FAQ in a fragment. Injection runs from a context-available
 * listener, and generatedComponent lazily builds one ActivityComponentManager per activity. Back
 * press returns RESULT_CANCELED.
 */
package es.bridavia.tienda.modules.payments.activity

import android.app.Activity
import androidx.fragment.app.commit
import app.base.BaseActivity
import app.activity.injection.ActivityInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.AndroidEntryPoint
import app.fragments.hilt.OnlinePaymentSecurityFragment

@AndroidEntryPoint
class PaymentAuthenticationFaqActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @Volatile
    var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    @JvmField var injected = false

    init {
        // Injected by the app's graph (ActivityInjector case 7) once a context is available.
        addOnContextAvailableListener(ActivityInjector(this, 7))
    }

    /**
     * Double-checked locking: the volatile field is read without the lock, and only on null is it
     * checked again under componentLock. Concurrent first calls therefore still create a single
     * manager.
     */
    override fun generatedComponent(): Any =
        (componentManager ?: synchronized(componentLock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }).generatedComponent()

    /**
     * Replaces the default back handling, so the caller always receives RESULT_CANCELED with no
     * data.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun initViews() {
        // Fixed tag under which the FAQ fragment is registered
        if (supportFragmentManager.findFragmentByTag("ze.w") == null) {
            supportFragmentManager.commit {
                val fragment = OnlinePaymentSecurityFragment()
                add(android.R.id.content, fragment, "ze.w")
            }
        }
    }
}

package es.bridavia.tienda.modules.payments.activity

import android.os.Build
import androidx.lifecycle.ViewModelProvider
import app.activity.injection.ActivityInjector
import app.base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.model.payment.Provider
import payments.TpvFragmentFactory

/**
 * Pays (or authenticates) through the TPV for the AuthenticationContext that TpvResultContract
 * passes as extra.AUTHENTICATION_CONTEXT: the REST polling screen when the payment is confirmed
 * outside the app, the CECA SDK (TPV module) for a CECA provider, the gateway's web page otherwise.
 * The fragment ends it with a TpvResult under extra.EXTRA_TPV_RESULT.
 */
class TpvActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @Volatile
    var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    @JvmField var injectionDone = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 13))
    }

    override fun initViews() {
        val authenticationContext = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_AUTHENTICATION_CONTEXT, AuthenticationContext::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_AUTHENTICATION_CONTEXT) as? AuthenticationContext
        }) ?: run {
            failMissingExtra(EXTRA_AUTHENTICATION_CONTEXT)
            return
        }
        val kind = when {
            authenticationContext.useRest -> 0
            // The CECA screen runs both of the TPV module's flows: PUCE validation (token auth) and card tokenisation.
            authenticationContext.provider == Provider.CECA -> 1
            else -> 2
        }
        showFragmentOnce(FRAGMENT_TAG, android.R.id.content) {
            TpvFragmentFactory(authenticationContext, kind).invoke() as androidx.fragment.app.Fragment
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    fun componentManager(): ActivityComponentManager =
        componentManager ?: synchronized(componentLock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    companion object {
        const val DEFAULT = 0
        const val EXTRA_AUTHENTICATION_CONTEXT = "extra.AUTHENTICATION_CONTEXT"
        private const val FRAGMENT_TAG = "es.bridavia.tienda.modules.payments.activity.TpvActivity.fragment"
    }
}

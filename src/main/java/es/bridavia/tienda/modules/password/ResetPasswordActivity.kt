/*
 * Hosts the password-reset screen by reading the "token" string extra from the launching intent
 * and placing one ResetPasswordFragment that carries it into the content view. It also holds the
 * Hilt activity component: the manager is built on first access, and create and destroy callbacks
 * are forwarded to it. Field injection is registered in the initializer as a context-available
 * listener, so it is in place before the activity's own setup runs.
 */
package es.bridavia.tienda.modules.password

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.ui.misc.LocaleProvider
import app.base.onActivityCreated
import app.base.onActivityDestroyed
import bundles.BundleBuilder
import com.bumptech.glide.f_2
import dagger.hilt.internal.GeneratedComponentManager
import app.injection.ActivityInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager

class ResetPasswordActivity :
    BaseActivity(),
    GeneratedComponentManager<Any> {
        /**
         * Volatile lets a thread that skips the lock in the first null check see a manager that
         * another thread published inside the lock.
         */
        @Volatile
        @JvmField
        var componentManagerInstance: ActivityComponentManager? = null

        @JvmField
        val componentManagerLock = Any()

        @JvmField
        var injected = false

        /** Set by app.injection.ActivityInjector (case 14) with the rest of the activity's fields. */
        lateinit var localeProvider: LocaleProvider

        companion object {
            const val DEFAULT_FLAG = 0
        }

        // Lazily created with double-checked locking
        val componentManager: ActivityComponentManager
            get() {
                if (componentManagerInstance == null) {
                    synchronized(componentManagerLock) {
                        if (componentManagerInstance == null) {
                            componentManagerInstance = ActivityComponentManager(this)
                        }
                    }
                }
                return componentManagerInstance!!
            }

        override fun generatedComponent(): Any = componentManager.generatedComponent()

        override fun initViews() {
            // A missing extra becomes an empty token rather than null, because the fragment's
            // requireNotNull would reject null.
            val token = intent.getStringExtra("token") ?: ""
            // The tag lookup stops a second fragment from being stacked when one already exists,
            // for example one restored after a configuration change.
            if (supportFragmentManager.findFragmentByTag(ResetPasswordFragment::class.java.name) == null) {
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(
                    android.R.id.content,
                    ResetPasswordFragment().apply {
                        arguments = BundleBuilder.build("token" to token)
                    },
                    ResetPasswordFragment::class.java.name
                )
                transaction.commit()
            }
        }

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = f_2.W(this, super.defaultViewModelProviderFactory)

        init {
            addOnContextAvailableListener(ActivityInjector(this, 14))
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Runs after super.onCreate, so the manager is notified only once the base activity
            // has finished creating.
            componentManager.onActivityCreated()
        }

        override fun onDestroy() {
            super.onDestroy()
            componentManager.onActivityDestroyed()
        }
    }

/*
 * Hosts the help center fragment directly in the activity's content area and lets its web view
 * take back presses while it can still go back. The injector registered at construction and the
 * lazily created ActivityComponentManager connect the activity to its Hilt component, and the
 * manager is told of onCreate and onDestroy after the superclass calls. initViews and
 * onBackPressed both find the fragment by the tag "xd.c", so the two uses must stay identical.
 */
package es.bridavia.tienda.modules.help

import android.os.Bundle
import app.base.onActivityCreated as onCreate
import app.base.onActivityDestroyed as onDestroy
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import com.bumptech.glide.f_2
import dagger.hilt.internal.GeneratedComponentManager
import es.bridavia.tienda.common.extensions.ViewExtensions
import app.fragment.hilt.HelpCenterConfig
import app.activity.injection.ActivityInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.slf4j.helpers.i

class WebViewFaqActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    @JvmField
    val componentLock = Any()
    @JvmField
    var injected = false

    init {
        // Runs the injector once the activity's context becomes available, which happens early in
        // onCreate, so injection is done before the rest of onCreate runs.
        addOnContextAvailableListener(ActivityInjector(this, 14))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun initViews() {
        // A recreated activity already has the fragment restored under this tag, so it is added
        // only on a first launch and never twice.
        if (supportFragmentManager.findFragmentByTag("xd.c") == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(android.R.id.content, HelpCenterConfig(), "xd.c")
            transaction.commit()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = f_2.W(this, super.defaultViewModelProviderFactory)

    /**
     * Double-checked lazy creation: the volatile read skips locking once the manager exists, and
     * the second check under componentLock keeps two threads from building separate managers.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun onBackPressed() {
        val helpFragment = ViewExtensions.findFragmentByTag(this, "xd.c") as HelpCenterConfig?
        if (helpFragment != null) {
            // While enabled, the web page consumes back navigation as long as it has history
            if (helpFragment.enabled) {
                if (!i.u((helpFragment.toolbarBinding.fourthView as WebView).canGoBack())) {
                    (helpFragment.toolbarBinding.fourthView as WebView).goBack()
                    return
                }
            }
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager().onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().onDestroy()
    }

    companion object {
        @JvmField
        val stable: Int = 0
    }
}

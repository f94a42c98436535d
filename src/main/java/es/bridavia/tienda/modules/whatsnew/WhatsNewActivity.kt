/*
 * Hosts one shopping-lists fragment in the window's content view and connects the activity to a
 * Hilt ActivityComponentManager for injection and view-model creation. componentManager() creates
 * the manager lazily on first use. The manager is told about creation after super.onCreate and
 * about destruction after super.onDestroy.
 */
package es.bridavia.tienda.modules.whatsnew

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.base.onActivityCreated
import app.base.onActivityDestroyed
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import app.ui.inject.ActivityInjectorListener
import app.whatsnew.WhatsNewShoppingListsFragment

class WhatsNewActivity : BaseActivity(), GeneratedComponentManager<Any> {

    @Volatile
    var componentHolder: ActivityComponentManager? = null
    val componentLock = Any()
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(ActivityInjectorListener(this, 27))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun initViews() {
        // Checking the tag first stops a recreated activity, whose fragment manager restores the
        // earlier fragment, from adding a second copy.
        if (supportFragmentManager.findFragmentByTag("sg.c") == null) {
            supportFragmentManager.commit {
                add(android.R.id.content, WhatsNewShoppingListsFragment(), "sg.c")
            }
        }
    }

    /**
     * Wraps the base factory so that view models are built through Hilt's activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    public fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the holder is created once per activity instance
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = ActivityComponentManager(this)
                }
            }
        }
        // Not null here, because the branch above sets it under the lock.
        return componentHolder!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager().onActivityCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().onActivityDestroyed()
    }
}

/*
 * Shows the privacy-policy screen by adding an EnabledProfileRow fragment to the window content
 * under a fixed tag, and gives this activity a Hilt activity component. componentManager() builds
 * the component holder lazily under a lock. The onCreate and onDestroy hooks, the view-model
 * factory and generatedComponent() all read that same holder. The companion exposes the same zero
 * value both as a compile-time constant and as a static field.
 */
package es.bridavia.tienda.modules.profile.activity

import app.base.onActivityCreated as onActivityCreate
import app.base.onActivityDestroyed as onActivityDestroy
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager as ActivityComponentHolder
import dagger.hilt.internal.GeneratedComponentManager as ComponentProvider
import app.ui.inject.ActivityInjectorListener
import app.profile.EnabledProfileRow

class PrivacyPolicyActivity : BaseActivity(), ComponentProvider<Any> {
    @Volatile
    var component: ActivityComponentHolder? = null
    val componentLock = Any()
    @JvmField
    var injected = false
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.componentManager().onActivityCreate()
    }
    override fun onDestroy() {
        super@PrivacyPolicyActivity.onDestroy()
        this.componentManager().onActivityDestroy()
    }

    override fun initViews() {
        // This string is used both to search for the fragment and to tag the one that is added, so
        // the two uses must stay identical.
        val fragmentTag = "kf.m0"
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(android.R.id.content, EnabledProfileRow(), fragmentTag)
            }.commit()
        }
    }
    /**
     * Hilt's activity factory wraps the default factory. View models that Hilt knows are built
     * with their dependencies injected, and all others fall back to the wrapped default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }
    fun componentManager(): ActivityComponentHolder {
        return component ?: synchronized(componentLock) {
            component
                ?: ActivityComponentHolder(this).also {
                    component = it
                }
        }
    }

    init {
        addOnContextAvailableListener(ActivityInjectorListener(this, 9))
    }

    companion object {
        /** The constant the Java callers read when they name this screen (no meaning of its own). */
        const val DEFAULT_VALUE = 0

        /** DEFAULT_VALUE under the name the checkout's links read it by. */
        @JvmField val defaultCode: Int = DEFAULT_VALUE
    }
}

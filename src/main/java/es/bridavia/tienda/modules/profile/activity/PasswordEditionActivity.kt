/*
 * Shows the password-editing screen by placing one PasswordEditionFragment over the whole window,
 * and gives this activity a Hilt activity component. componentManager() creates the component
 * holder the first time it is called. The lifecycle hooks, the view-model factory and
 * generatedComponent() all call componentManager(), so they all share that one holder. onCreate
 * and onDestroy each run the superclass step first and then pass the event to the holder.
 */
package es.bridavia.tienda.modules.profile.activity

import app.base.onActivityCreated as onActivityCreate
import app.base.onActivityDestroyed as onActivityDestroy
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager as ActivityComponentHolder
import es.bridavia.tienda.modules.profile.fragment.PasswordEditionFragment
import dagger.hilt.internal.GeneratedComponentManager as ComponentProvider
import app.ui.inject.ActivityInjectorListener

class PasswordEditionActivity :
    BaseActivity(), ComponentProvider<Any> {
    /**
     * Volatile so that a holder stored under the lock is seen fully built by threads that read it
     * on the unlocked fast path of componentManager().
     */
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
        super@PasswordEditionActivity.onDestroy()
        this.componentManager().onActivityDestroy()
    }

    override fun initViews() {
        val fragmentTag = "es.bridavia.tienda.modules.profile.fragment.PasswordEditionFragment"
        // When the activity is recreated, the fragment manager restores the fragment under this
        // tag. Checking first means a second copy is not stacked on android.R.id.content.
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(android.R.id.content, PasswordEditionFragment(), fragmentTag)
            }.commit()
        }
    }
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
        addOnContextAvailableListener(ActivityInjectorListener(this, 7))
    }
}

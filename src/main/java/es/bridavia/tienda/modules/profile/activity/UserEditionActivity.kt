/*
 * Shows the user-editing screen by placing one UserEditionFragment over the whole window, and
 * gives this activity a Hilt activity component. The component holder is created on the first
 * componentManager() call and then reused everywhere: the lifecycle hooks, the view-model factory
 * and generatedComponent(). initViews adds the fragment only when the fragment manager has none
 * under its tag, so recreation keeps exactly one copy.
 */
package es.bridavia.tienda.modules.profile.activity

import app.base.onActivityCreated as onActivityCreate
import app.base.onActivityDestroyed as onActivityDestroy
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager as ActivityComponentHolder
import es.bridavia.tienda.modules.profile.fragment.UserEditionFragment
import dagger.hilt.internal.GeneratedComponentManager as ComponentProvider
import app.ui.inject.ActivityInjectorListener

class UserEditionActivity :
    BaseActivity(), ComponentProvider<Any> {
    @Volatile
    var component: ActivityComponentHolder? = null
    val componentLock = Any()
    @JvmField
    var injected = false
    /**
     * Calls componentManager() after super.onCreate, which creates the holder here if nothing has
     * asked for it earlier.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.componentManager().onActivityCreate()
    }
    override fun onDestroy() {
        super@UserEditionActivity.onDestroy()
        this.componentManager().onActivityDestroy()
    }

    override fun initViews() {
        val fragmentTag = "es.bridavia.tienda.modules.profile.fragment.UserEditionFragment"
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(android.R.id.content, UserEditionFragment(), fragmentTag)
            }.commit()
        }
    }
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }
    /**
     * The field is volatile and checked a second time under the lock, so concurrent first calls
     * still end with one holder.
     */
    fun componentManager(): ActivityComponentHolder {
        return component ?: synchronized(componentLock) {
            component
                ?: ActivityComponentHolder(this).also {
                    component = it
                }
        }
    }

    init {
        addOnContextAvailableListener(ActivityInjectorListener(this, 11))
    }
}

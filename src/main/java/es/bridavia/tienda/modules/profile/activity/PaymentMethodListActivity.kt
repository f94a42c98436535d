/*
 * Shows the payment-method list by placing one PaymentMethodListFragment over the whole window,
 * and gives this activity a Hilt activity component. The component holder is created lazily by
 * componentManager() and then reused by the lifecycle hooks, the view-model factory and
 * generatedComponent(). onCreate and onDestroy pass their events to that holder after the
 * superclass has handled them.
 */
package es.bridavia.tienda.modules.profile.activity

import app.base.onActivityCreated as onActivityCreate
import app.base.onActivityDestroyed as onActivityDestroy
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager as ActivityComponentHolder
import es.bridavia.tienda.modules.profile.fragment.PaymentMethodListFragment
import dagger.hilt.internal.GeneratedComponentManager as ComponentProvider
import app.ui.inject.ActivityInjectorListener

class PaymentMethodListActivity :
    BaseActivity(), ComponentProvider<Any> {
    @Volatile
    var component: ActivityComponentHolder? = null
    val componentLock = Any()
    @JvmField var injected = false
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.componentManager().onActivityCreate()
    }
    override fun onDestroy() {
        super@PaymentMethodListActivity.onDestroy()
        this.componentManager().onActivityDestroy()
    }

    override fun initViews() {
        val fragmentTag = "es.bridavia.tienda.modules.profile.fragment.PaymentMethodListFragment"
        // Adds the fragment only if none exists under this tag yet, so a restored instance is not
        // duplicated after recreation.
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(android.R.id.content, PaymentMethodListFragment(), fragmentTag)
            }.commit()
        }
    }
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }
    fun componentManager(): ActivityComponentHolder {
        // Double-checked locking: the read outside the lock skips locking once the holder exists.
        // The second read inside the lock covers two threads that both saw null: the thread that
        // enters second finds the first thread's holder and returns it instead of building
        // another.
        return component ?: synchronized(componentLock) {
            component
                ?: ActivityComponentHolder(this).also {
                    component = it
                }
        }
    }

    init {
        addOnContextAvailableListener(ActivityInjectorListener(this, 8))
    }
}

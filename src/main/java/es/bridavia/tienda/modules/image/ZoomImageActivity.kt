/*
 * Shows one image full screen by putting a ZoomImageFragment, given the URL from the launching
 * intent, into the activity's content view. A single component manager is created lazily and is
 * told when the activity is created and destroyed.
 */
package es.bridavia.tienda.modules.image

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import bundles.BundleBuilder
import com.bumptech.glide.f_2
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.injection.ActivityInjector
import app.injection.ZoomImageFragment
import app.base.onActivityCreated
import app.base.onActivityDestroyed

class ZoomImageActivity : BaseActivity(), GeneratedComponentManager<Any> {

    companion object {
        const val INITIAL_VALUE = 0x0
    }

    // region Dagger

    override fun generatedComponent(): Any {
        // Creates the manager on first use.
        return componentManager().generatedComponent()
    }

    @JvmField var injected = false

    /** The locale provider app.injection.ActivityInjector (case 0) fills in. */
    lateinit var localeProvider: app.ui.misc.LocaleProvider

    /**
     * Used as a lock only by componentManager().
     */
    val componentLock = Any()

    @Volatile
    var activityComponent: ActivityComponentManager? = null

    init {
        // Registered in the constructor, so the injector is in place before the context becomes
        // available.
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    fun componentManager(): ActivityComponentManager {
        if (activityComponent == null) {
            synchronized(componentLock) {
                // Checked again under the lock, so two racing threads build only one manager.
                if (activityComponent == null) {
                    activityComponent = ActivityComponentManager(this)
                }
            }
        }
        return activityComponent!!
    }

    // endregion

    override fun initViews() {
        // If the extra is null, the screen is left empty.
        val imageUrl = getRequiredExtra("extra.URL") ?: return
        // After recreation the fragment manager restores the tagged fragment, so this check stops
        // a second copy from being added.
        if (supportFragmentManager.findFragmentByTag("ae.c") == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                android.R.id.content,
                ZoomImageFragment().apply {
                    arguments = BundleBuilder.bundleOf(
                        "arg.IMAGE_URL" to imageUrl
                    )
                },
                "ae.c"
            )
            transaction.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager().onActivityCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().onActivityDestroyed()
    }

    /**
     * Wraps the factory that the superclass would otherwise return.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = f_2.W(this, super.defaultViewModelProviderFactory)
}

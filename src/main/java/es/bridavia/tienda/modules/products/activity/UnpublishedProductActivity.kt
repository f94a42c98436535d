/*
 * Hosts the unpublished-product screen, placing an UnpublishedProductFragment over the content
 * area with the product id taken from the intent. It also carries Hilt component plumbing: the
 * component manager is created lazily on first use, is told when the activity is created and
 * destroyed, and backs generatedComponent. Closing the screen plays a slide-out-to-bottom
 * animation.
 */
package es.bridavia.tienda.modules.products.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.base.onActivityCreated
import app.base.onActivityDestroyed
import com.bumptech.glide.f_2
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.products.fragment.UnpublishedProductFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import listeners.ContextAvailableListener
import dagger.hilt.internal.GeneratedComponentManager
import bundles.BundleBuilder

class UnpublishedProductActivity : BaseActivity(), GeneratedComponentManager<Any> {

  /**
   * Volatile so that a thread seeing it non-null in the unlocked check also sees the fully built
   * manager.
   */
  @Volatile
  @JvmField
  var componentManager: ActivityComponentManager? = null

  @JvmField
  val componentManagerLock = Any()

  @JvmField
  var injected = false

  /** The locale provider app.injection.ActivityInjector (case 13) fills in. */
  lateinit var localeProvider: app.ui.misc.LocaleProvider

  init {
    addOnContextAvailableListener(ContextAvailableListener(this, 13))
  }

  override fun generatedComponent(): Any = componentManager().generatedComponent()

  /**
   * The transition must be set after finish to apply to this exit; the previous screen stays still
   * while this one slides down.
   */
  override fun finish() {
    super.finish()
    overridePendingTransition(
        R.anim.no_animation,
        R.anim.slide_out_bottom_without_fadeout
    )
  }

  override fun initViews() {
    // A missing product id is passed on as an empty string rather than ending setup, unlike the
    // other product screens.
    val productId = intent.getStringExtra("extra.PRODUCT_ID") ?: ""

    // Adds the fragment only if it isn't shown yet
    if (supportFragmentManager.findFragmentByTag(
        "es.bridavia.tienda.modules.products.fragment.UnpublishedProductFragment"
      ) == null
    ) {
      val fragmentManager = supportFragmentManager
      val transaction = fragmentManager.beginTransaction()
      val fragment = UnpublishedProductFragment()
      fragment.arguments = BundleBuilder.bundleOf(Pair("arg.PRODUCT_ID", productId))
      transaction.replace(
        android.R.id.content,
        fragment,
        "es.bridavia.tienda.modules.products.fragment.UnpublishedProductFragment"
      )
      transaction.commit()
    }
  }

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = f_2.W(this, super.defaultViewModelProviderFactory)

  // Lazily creates the component manager with double-checked locking
  fun componentManager(): ActivityComponentManager {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!
  }

  /**
   * The component manager is notified only after the base onCreate has run; onDestroy keeps the
   * same order.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    componentManager().onActivityCreated()
  }

  override fun onDestroy() {
    super.onDestroy()
    componentManager().onActivityDestroyed()
  }

  companion object
}

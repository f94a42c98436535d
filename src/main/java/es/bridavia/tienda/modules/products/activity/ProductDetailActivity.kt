/*
 * Hosts the product detail screen. newIntent stores a Config under the extra key that initViews
 * reads back, and initViews hands that Config to a ProductDetailFragment placed over the whole
 * content area. A missing or mistyped extra ends setup without adding any fragment.
 */
package es.bridavia.tienda.modules.products.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import es.bridavia.tienda.modules.product.ProductDetailPresenter.Config
import es.bridavia.tienda.modules.products.fragment.ProductDetailFragment
import app.injection2.InjectedActivityBase
import bundles.BundleBuilder

class ProductDetailActivity : InjectedActivityBase(7) {

  override fun initViews() {
    val intentExtras = intent
    // API 33 added the typed getSerializableExtra. Older releases use the untyped call, where as?
    // turns a value of another type into null, so both paths reach the same fallback.
    val config = if (Build.VERSION.SDK_INT >= 33) {
            intentExtras.getSerializableExtra(
                "extra.CONFIG",
                Config::class.java
            )
        } else {
            val value = intentExtras.getSerializableExtra("extra.CONFIG")
            value as? Config
        } ?: run {
        failMissingExtra("extra.CONFIG"); return
    }

    // Adds the fragment only if it isn't shown yet
    if (supportFragmentManager.findFragmentByTag(
        "es.bridavia.tienda.modules.products.fragment.ProductDetailFragment"
      ) == null
    ) {
      // After recreation the fragment manager restores the tagged fragment itself, so replacing it
      // again would discard that fragment's state.
      val fragmentManager = supportFragmentManager
      val transaction = fragmentManager.beginTransaction()
      val fragment = ProductDetailFragment()
      fragment.arguments = BundleBuilder.bundleOf(Pair("arg.CONFIG", config))
      transaction.replace(
        android.R.id.content,
        fragment,
        "es.bridavia.tienda.modules.products.fragment.ProductDetailFragment"
      )
      transaction.commit()
    }
  }

  companion object {
    /** The intent flags the screen is opened with (none). */
    @JvmField val flags: Int = 0

    @JvmStatic
    fun newIntent(context: Context, config: Config): Intent =
      Intent(context, ProductDetailActivity::class.java).putExtra("extra.CONFIG", config)
  }
}

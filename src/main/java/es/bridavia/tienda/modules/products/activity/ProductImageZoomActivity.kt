/*
 * Shows a zoomed product image. initViews reads a Params extra, then asks showFragmentOnce for a
 * ProductImageZoomFragment carrying the product and the selected position, placed over the content
 * area.
 */
package es.bridavia.tienda.modules.products.activity

import android.os.Build
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.products.fragment.ProductImageZoomFragment
import app.injection2.InjectedActivityBase
import bundles.BundleBuilder
import java.io.Serializable

class ProductImageZoomActivity : InjectedActivityBase(8) {

  override fun initViews() {
    val intentExtras = intent
    val params = if (Build.VERSION.SDK_INT >= 33) {
            intentExtras.getSerializableExtra(
                "extra.PARAMS",
                Params::class.java
            )
        } else {
            val value = intentExtras.getSerializableExtra("extra.PARAMS")
            value as? Params
        } ?: run {
        // Without a valid Params extra, setup stops here and no fragment is created.
        failMissingExtra("extra.PARAMS"); return
    }

    showFragmentOnce(
      "es.bridavia.tienda.modules.products.fragment.ProductImageZoomFragment",
      android.R.id.content
    ) {
      ProductImageZoomFragment().apply {
        arguments = BundleBuilder.bundleOf(Pair("arg.PRODUCT", params.product), Pair("arg.SELECTED_POSITION", params.selectedPosition))
      }
    }
  }

  /**
   * Serializable so it can travel as an intent extra; writing it fails with
   * NotSerializableException unless Product is serializable too.
   */
  data class Params(
      val product: Product,
      val selectedPosition: Int
  ) : Serializable

  companion object {
    /** The intent flags the screen is opened with (none). */
    @JvmField val DEFAULT_FLAG: Int = 0
  }
}

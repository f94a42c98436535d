/*
 * Reads a product list, a selected date and a merge flag from the launching intent and hosts a
 * BlinkingProductsFragment that gets them back as arguments. If the list or date is absent or of
 * the wrong type, setup stops through failMissingExtra before any fragment is created. The merge
 * flag defaults to false.
 */
package es.bridavia.tienda.modules.blinking.activity

import android.os.Build
import es.bridavia.tienda.modules.blinking.fragment.BlinkingProductsFragment
import app.injection2.InjectedActivityBase
import org.joda.time.LocalDate

class BlinkingProductsActivity : InjectedActivityBase(19) {
    
    override fun initViews() {
        // From API 33 the typed getSerializableExtra overload is used. Older versions use the
        // untyped call with a safe cast, so a wrongly typed extra also becomes null.
        val products = (if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("product_list", ArrayList::class.java)
        } else {
            intent.getSerializableExtra("product_list") as? ArrayList<*>
        }) ?: run {
            failMissingExtra("product_list")
            return
        }
        
        val date = (if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("selected_date", LocalDate::class.java)
        } else {
            intent.getSerializableExtra("selected_date") as? LocalDate
        }) ?: run {
            failMissingExtra("selected_date")
            return
        }
        
        val isMergeFlow = intent.getBooleanExtra("is_merge", false)
        
        // Tagged with the fragment's class name and placed in the content view. The factory passes
        // on the same three keys the intent carries.
        showFragmentOnce(
            "es.bridavia.tienda.modules.blinking.fragment.BlinkingProductsFragment",
            android.R.id.content
        ) {
            BlinkingProductsFragment().apply { arguments = androidx.core.os.bundleOf("product_list" to products, "selected_date" to date, "is_merge" to isMergeFlow) }
        }
    }
    
    companion object {
        const val DEFAULT_ORIGIN = 0

        /** Opens the products that can't be delivered on the day; isMerge when adding to an order. */
        @JvmStatic
        fun createIntent(context: android.content.Context, products: ArrayList<es.bridavia.tienda.model.product.Product>, date: LocalDate, isMerge: Boolean) =
            intents.BlinkingIntentFactory.createIntent(context, products, date, isMerge)
    }
}

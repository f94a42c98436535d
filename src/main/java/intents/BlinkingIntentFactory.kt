/*
 * Builds the intent that opens BlinkingProductsActivity with the undeliverable products, the
 * chosen day and the merge flag as extras.
 */
package intents

import android.content.Context
import android.content.Intent
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.blinking.activity.BlinkingProductsActivity
import org.joda.time.LocalDate

/** Opens the products that can't be delivered on a day (BlinkingProductsActivity). */
object BlinkingIntentFactory {
    /**
     * The opened screen must read the extras under these same keys; the ArrayList and the date
     * each go in as one Serializable extra.
     */
    @JvmStatic
    fun createIntent(context: Context, products: ArrayList<Product>, date: LocalDate, isMerge: Boolean): Intent =
        Intent(context, BlinkingProductsActivity::class.java)
            .putExtra("product_list", products)
            .putExtra("selected_date", date)
            .putExtra("is_merge", isMerge)
}

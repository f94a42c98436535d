/*
 * Records which app the user chose when sharing a product. For each ComponentName found among the
 * broadcast extras, it sends a FlowEvent with the product id and that component's package.
 * Analytics is injected once, with the same double-checked locking, before any extra is read.
 */
package es.bridavia.tienda.common.broadcast.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import analytics.CompositeAnalyticsTracker
import com.bumptech.glide.i
import di.AppComponent
import analytics.events.FlowEvent

class ShareProductSelectedApplicationReceiver : BroadcastReceiver() {

    lateinit var analytics: CompositeAnalyticsTracker

    @Volatile
    var initialized = false
    val lock = Any()

    // Double-checked injection, done once on the first broadcast.
    fun injectDependencies(context: Context, intent: Intent) {

        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    val component = i.k(context) as AppComponent
                    analytics = component.analyticsProvider.get()
                    initialized = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        injectDependencies(context, intent)
        val extras = intent.extras
        // An intent without extras tracks nothing.
        extras?.let {
            // A missing product id is sent as an empty string rather than null.
            val productId: String = intent.getStringExtra("extra.PRODUCT_ID").orEmpty()
            val keys = it.keySet()
            // Every extra is scanned, so several ComponentName values produce several events, and
            // extras of other types are skipped.
            for (key in keys) {
                val obj: Any? = it.get(key)
                if (obj is ComponentName) {
                    analytics.track(
                        FlowEvent(productId, obj.packageName, 12),
                    )
                }
            }
        }
    }
}

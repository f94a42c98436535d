/*
 * Shows the order-completed screen by handing the Order extra from the launching intent to an
 * OrderCompletedFragment, stored under "order", and adding that fragment over the content view.
 */
package es.bridavia.tienda.modules.order.activity

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commit
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.modules.order.fragment.OrderCompletedFragment
import app.injection2.InjectedActivityBase

class OrderCompletedActivity : InjectedActivityBase(20) {

    override fun initViews() {
        // The typed overload exists only from API 33; older releases use the untyped call, where
        // as? turns a value of the wrong type into null.
        val order: Order? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("EXTRA_ORDER", Order::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_ORDER") as? Order
        }
        if (order == null) {
            onMissingExtra("EXTRA_ORDER")
        }
        if (order == null) return
        // Skipped when the fragment manager already holds this tag, for example after recreation,
        // so no duplicate is added.
        if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.order.fragment.OrderCompletedFragment") == null) {
            val fragment = OrderCompletedFragment()
            val bundle = Bundle().apply {
                putSerializable("order", order)
            }
            fragment.arguments = bundle
            supportFragmentManager.commit {
                add(android.R.id.content, fragment, "es.bridavia.tienda.modules.order.fragment.OrderCompletedFragment")
            }
        }
    }
}

/*
 * Hosts the shopping list detail screen. setUpLayout places the list detail fragment and a cart
 * banner fragment in two containers. initPresenter registers a detail component and a cart banner
 * component built on top of it. Both methods read the list id from the launching intent's
 * "shopping_list_id" extra, and openShoppingCart starts the cart screen behind a short lock.
 */
package es.bridavia.tienda.modules.shoppinglist.activity

import android.content.Intent
import bannermodule.BannerModule
import app.base.ComponentHostActivity
import cartbanner.CartBannerComponent
import cartnavigation.ShoppingCartOpener
import es.bridavia.tienda.common.result.Delays
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity
import es.bridavia.tienda.modules.cart.fragment.CartBannerFragment
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment
import idmodule.IdModule
import shoppinglistdetail.ShoppingListDetailComponent
import es.bridavia.tienda.R

class ShoppingListDetailActivity :
  ComponentHostActivity(),
  ShoppingCartOpener {
  override fun setUpLayout() {
    setContentView(R.layout.activity_shopping_list_detail)

    // A missing extra becomes an empty id, and initPresenter passes the same value to IdModule.
    addFragment(R.id.mainContainer, ShoppingListDetailFragment().apply { arguments = androidx.core.os.bundleOf("arg.SHOPPING_LIST_ID" to (intent.getStringExtra("shopping_list_id") ?: "")) }, "es.bridavia.tienda.modules.shoppinglist.fragment.ShoppingListDetailFragment")

    addFragment(R.id.cartBannerContainer, CartBannerFragment(), "es.bridavia.tienda.modules.cart.fragment.CartBannerFragment")
  }

  override fun initPresenter() {
    val shoppingListId = intent.getStringExtra("shopping_list_id") ?: ""
    val component = ShoppingListDetailComponent(IdModule(shoppingListId, 8), appComponent())
    putComponent(ShoppingListDetailComponent::class.java, component)
    // The banner component takes the detail component as its parent, so the detail component must
    // be built first.
    putComponent(
      CartBannerComponent::class.java,
      CartBannerComponent(
        component,
        BannerModule(
          19,
        ),
        3,
      ),
    )
  }

  override fun openShoppingCart() {
    val throttle = clickThrottle()
    // Ignores repeated taps until the lock is released 700 ms later.
    if (!throttle.locked) {
      // Locking before startActivity drops a second tap that arrives while the cart screen is
      // still launching.
      throttle.locked = true
      startActivity(Intent(this, ShoppingCartActivity::class.java))
      Delays.runDelayed(throttle.scope, 700L) { throttle.locked = false }
    }
  }
}

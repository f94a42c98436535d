package androidx.datastore.core

import android.app.Activity
import es.bridavia.tienda.modules.login.RegisterPresenter
import es.bridavia.tienda.modules.login.fragment.RegisterFragment
import kotlinx.coroutines.flow.FlowCollector
import app.shoppinglist.SuggestionsLoading
import app.shoppinglist.SuggestionsProducts
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.main.shoppinglist.HiddenState
import es.bridavia.tienda.modules.main.shoppinglist.LoadingState
import es.bridavia.tienda.modules.main.shoppinglist.ProductSuggestion
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailPresenter
import es.bridavia.tienda.modules.main.shoppinglist.SuggestedProductsState

/**
 * The app's flow collectors under the name R8 gave the class that merged them: kind picks which
 * one, and target is what it works on.
 * Kind 6 collects the carts CartManagerImpl.flushCart() sends after sign-up: with the cart on the
 * server, the sign-up screen closes with RESULT_OK, as the log-in screen does once its cart is
 * synchronised.
 * Kind 7 collects a shopping list's suggestions (GET product-suggestions) into its detail
 * presenter: while they are being made, a loading row of the expected size; once ready, the
 * products (marked when already in the list), and the polling stops.
 */
class m_2(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> {
                val presenter = target as RegisterPresenter
                (presenter.view as RegisterFragment?)?.activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            7 -> {
                val presenter = target as ShoppingListDetailPresenter
                when (value) {
                    is SuggestionsLoading -> presenter.suggestionsState = LoadingState(value.numExpectedSuggestions)
                    is SuggestionsProducts -> {
                        val inList = presenter.shoppingList?.productList.orEmpty().map { it.product.id }.toSet()
                        presenter.suggestionsState = SuggestedProductsState(
                            (value.products as List<Product>).map { ProductSuggestion(it, it.id in inList) },
                        )
                        presenter.suggestionsJob?.cancel()
                    }
                    else -> {
                        presenter.suggestionsState = HiddenState
                        presenter.suggestionsJob?.cancel()
                    }
                }
                presenter.renderShoppingList()
            }
            else -> throw IllegalArgumentException("No flow collector of kind $kind")
        }
    }
}

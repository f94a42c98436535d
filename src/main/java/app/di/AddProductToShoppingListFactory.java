/*
 * Builds the add-to-list sheet's presenter for one product id, taking the shopping list repository
 * and the shared presenter dependencies from the app-wide graph that the kept provider reaches.
 */
package app.di;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.modules.shoppinglist.AddProductToShoppingListPresenter;
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository;

/**
 * Builds the add-to-list sheet's presenter for one product (FragmentComponent
 * .addProductToShoppingListFactory), from the app-wide graph.
 */
public final class AddProductToShoppingListFactory implements AddProductToShoppingListPresenter.Factory {
    public final ComponentProvider component;

    public AddProductToShoppingListFactory(ComponentProvider component) {
        this.component = component;
    }

    @Override
    public AddProductToShoppingListPresenter create(String productId) {
        // Each create call reads the app-wide component again and asks its providers anew, so
        // nothing is cached in this factory between products.
        AppComponent app = component.singletonComponent;
        return new AddProductToShoppingListPresenter(productId,
                (ShoppingListRepository) app.shoppingListRepositoryProvider.get(),
                (PresenterDependencies) app.presenterDependenciesProvider.get());
    }
}

/*
 * Creates a new shopping list under the name the user types. The entry data the presenter was
 * built with picks the repository call: one product, several products, or none. Each call's Flow
 * gets a start hook, a success callback that receives the typed name, and catchErrors with the
 * shared error handler and an AddShoppingListErrorHandler, and is then launched in the presenter's
 * scope. Nothing loads at creation, and text changes are ignored because the name is read only
 * when createShoppingList runs.
 */
package es.bridavia.tienda.modules.shoppinglist;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AddShoppingListPresenter extends BasePresenter<AddShoppingListView> {
    /**
     * Fixed when the presenter is built, and the only input that decides which repository call a
     * creation makes.
     */
    public final AddShoppingListEntryData entryData;
    public final ShoppingListRepository shoppingListRepository;

    public AddShoppingListPresenter(AddShoppingListEntryData addShoppingListEntryData, ShoppingListRepository shoppingListRepository, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        this.entryData = addShoppingListEntryData;
        this.shoppingListRepository = shoppingListRepository;
    }

    /**
     * No work is done when the presenter is created; the screen stays idle until the user asks to
     * create the list.
     */
    @Override
    public final void onCreate() {
    }

    /** The create button: creates the list with the typed name (addNewShoppingList). */
    public final void createShoppingList(String name) {
        addNewShoppingList(name);
    }

    /** The name is read when the list is created, so a change of the typed text needs nothing here. */
    public final void onTextChanged() {
    }

    /**
     * The name is passed to the repository as typed, with no check here for empty or blank text.
     */
    public final void addNewShoppingList(String str) {
        AddShoppingListEntryData addShoppingListEntryData = this.entryData;
        // Only these three entry data types are handled, each by its own instanceof branch; any
        // other type falls through to the final else.
        if (addShoppingListEntryData instanceof AddShoppingListEntryData.WithProduct) {
            Flow addShoppingListWithProduct = this.shoppingListRepository.addShoppingListWithProduct(str, ((AddShoppingListEntryData.WithProduct) addShoppingListEntryData).getProductId());
            // The success callback receives the typed name together with the presenter; errors go
            // to handler type 2.
            FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onStart(addShoppingListWithProduct, new AddShoppingListPresenter$addNewShoppingListWithProduct$1(this, null)), new AddShoppingListPresenter$addNewShoppingListWithProduct$2(this, str), 6), this.dependencies.errorHandler, new AddShoppingListErrorHandler(this, 2)), this.scope);
        } else if (addShoppingListEntryData instanceof AddShoppingListEntryData.WithProducts) {
            // The several-products case passes the entry data's products to the repository in one
            // call and uses handler type 1.
            Flow addShoppingListWithProducts = this.shoppingListRepository.addShoppingListWithProducts(str, ((AddShoppingListEntryData.WithProducts) addShoppingListEntryData).getProducts());
            FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onStart(addShoppingListWithProducts, new AddShoppingListPresenter$addNewShoppingListWithProducts$1(this, null)), new AddShoppingListPresenter$addNewShoppingListWithProducts$2(this, str), 6), this.dependencies.errorHandler, new AddShoppingListErrorHandler(this, 1)), this.scope);
        } else if (addShoppingListEntryData instanceof AddShoppingListEntryData.Empty) {
            // No product is involved here, so only the name reaches the repository; errors use
            // handler type 0.
            Flow addShoppingListEmpty = this.shoppingListRepository.addShoppingListEmpty(str);
            FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onStart(addShoppingListEmpty, new AddShoppingListPresenter$addNewShoppingListEmpty$1(this, null)), new AddShoppingListPresenter$addNewShoppingListEmpty$2(this, str), 6), this.dependencies.errorHandler, new AddShoppingListErrorHandler(this, 0)), this.scope);
        } else {
            // No branch matched the entry data type
            io.sentry.util.k_2.b();
        }
    }
}

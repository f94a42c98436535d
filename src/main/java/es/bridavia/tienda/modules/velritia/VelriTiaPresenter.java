/*
 * Drives a category-only version of the edit-order browsing screen: onStart tracks the screen and
 * calls getCategoryList, which loads the categories for the current cart in the presenter scope,
 * and the reload button calls that same method. Load failures go through VelriTiaErrorHandler
 * variant 0, which ends in the reload view and handleError. The remaining methods turn taps into
 * analytics events and navigation actions sent to the edit-order host as a "navigation" fragment
 * result, or toggle a category row in place. Unlike NewVelriTiaPresenter it registers no cart
 * listener and keeps no load jobs.
 */
package es.bridavia.tienda.modules.velritia;

import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.velritia.VelriTiaRepositoryImpl;
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository;

import analytics.events.ScreenActionEvent;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.flow.Flow;

import category.mapper.CategoryMapper;
import kotlinx.coroutines.flow.FlowKt;

public final class VelriTiaPresenter extends BasePresenter<VelriTiaView> {
    public final CartDependencies cartManager;
    /**
     * Set to an empty list in the constructor rather than left null.
     */
    public List categories;
    public final VelriTiaRepositoryImpl velriTiaRepository;
    /**
     * Reference to getCategoryList, handed out by getReloadButtonListener, so a reload reruns only
     * the category load.
     */
    public final KFunction onReloadButtonListener;
    /**
     * Passed into the category detail config so product lists open for this order.
     */
    public final int orderId;
    public final CategoryMapper renderableFactory;
    public final ShoppingListRepository shoppingListRepository;

    /**
     * Null-checks the cart manager, repositories and dependencies; orderId and renderableFactory
     * are stored as given, and no load starts until onStart.
     */
    public VelriTiaPresenter(int orderId, PresenterDependencies presenterDependencies, CartDependencies cartManager, VelriTiaRepositoryImpl velriTiaRepository, ShoppingListRepository shoppingListRepository, CategoryMapper renderableFactory) {
        super(presenterDependencies);
        Intrinsics.checkNotNullParameter(cartManager, "cartManager");
        Intrinsics.checkNotNullParameter(velriTiaRepository, "velriTiaRepository");
        Intrinsics.checkNotNullParameter(shoppingListRepository, "shoppingListRepository");
        Intrinsics.checkNotNullParameter(presenterDependencies, "presenterDependencies");
        this.orderId = orderId;
        this.renderableFactory = renderableFactory;
        this.cartManager = cartManager;
        this.velriTiaRepository = velriTiaRepository;
        this.shoppingListRepository = shoppingListRepository;
        this.categories = EmptyList.INSTANCE;
        this.onReloadButtonListener = new VelriTiaPresenter$onReloadButtonListener$1(0, this, VelriTiaPresenter.class, "getCategoryList", "getCategoryList()V", 0);
    }

    @Override
    public final CartDependencies cartManager() {
        return cartManager;
    }

    /** The category mapper under the name the shopping-list step reads (its name heads the categories). */
    public final CategoryMapper getCategoryMapper() {
        return renderableFactory;
    }

    @Override
    public final Function0 getReloadButtonListener() {
        return (Function0) this.onReloadButtonListener;
    }

    @Override
    public final void onStart() {
        dependencies.eventTracker.track(new ScreenActionEvent(27));
        getCategoryList();
    }

    /**
     * Each call launches a fresh collection in the presenter scope: the start block runs before
     * the first value, ErrorHandlingFlow gets the error block, and catchErrors routes failures to
     * VelriTiaErrorHandler variant 0.
     */
    public final void getCategoryList() {
        // Categories are keyed by the cart id read from the cart manager at call time.
        String cartId = ((CartManagerImpl) cartManager).cartId;
        Flow categoryFlow = velriTiaRepository.getCategoryList(cartId);
        VelriTiaPresenter$getCategoryList$1 block = new VelriTiaPresenter$getCategoryList$1(this, null);
        Flow flow = FlowKt.onStart(categoryFlow, block);
        VelriTiaPresenter$getCategoryList$2 errorBlock = new VelriTiaPresenter$getCategoryList$2(this, null);
        // The returned job is not stored, so nothing in this class cancels the load.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(flow, errorBlock, 6), this.dependencies.errorHandler, new VelriTiaErrorHandler(this, 0)), scope);
    }

    /** Sends a navigation action to the edit-order host (the "navigation" result, "navigation_action" key). */
    private void navigate(es.bridavia.tienda.modules.edit.EditOrderNavigationAction action) {
        VelriTiaView view = (VelriTiaView) this.view;
        if (view != null) {
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putSerializable("navigation_action", action);
            ((es.bridavia.tienda.modules.velritia.fragment.VelriTiaFragment) view).getParentFragmentManager().setFragmentResult("navigation", bundle);
        }
    }

    /** A category row tapped: tracked, then it opens or closes in place, listing its subcategories. */
    public final void goToSubcategoryList(int categoryId) {
        // The tap is tracked before the view check, so it is counted even when the view is gone.
        this.dependencies.analytics.track(new analytics.events.SingleValueEvent(String.valueOf(categoryId), 8));
        VelriTiaView view = (VelriTiaView) this.view;
        if (view == null) {
            return;
        }
        adapters.ProductAdapter adapter = ((es.bridavia.tienda.modules.velritia.fragment.VelriTiaFragment) view).getAdapter();
        if (adapter == null) {
            return;
        }
        // The first CategoryItem with the matching id is toggled; with no match, nothing changes.
        for (Object item : adapter.items) {
            if (item instanceof model.category.serializer.CategoryItem && ((model.category.serializer.CategoryItem) item).id == categoryId) {
                adapter.toggle((model.category.serializer.CategoryItem) item);
                return;
            }
        }
    }

    /** A subcategory tapped: tracked, then its products open (category detail) for the order being edited. */
    public final void goToProductList(es.bridavia.tienda.model.category.Category category) {
        this.dependencies.analytics.track(new analytics.events.SingleValueEvent(String.valueOf(category.getId()), 8));
        // The config carries the category and orderId, so the product list belongs to the order
        // being edited.
        navigate(new es.bridavia.tienda.modules.edit.EditOrderNavigationAction.CategoryDetailNavigationAction(
                new es.bridavia.tienda.modules.section.category.CategoryDetailPresenter.Config(category, this.orderId, null)));
    }

    /** The my-regulars section header tapped (its title): the my-regulars detail opens. */
    public final void onSectionHeaderClick(String title) {
        showGarvaNix();
    }

    /** The my-regulars detail of the order being edited. */
    public final void showGarvaNix() {
        navigate(es.bridavia.tienda.modules.edit.EditOrderNavigationAction.GarvaNixDetailNavigationAction.INSTANCE);
    }

    /** A shopping list tapped (its id, or the list itself): the list opens. */
    public final void showShoppingList(Object shoppingList) {
        // Anything other than a ShoppingList or a String, null included, yields no id and no
        // navigation.
        String id = shoppingList instanceof es.bridavia.tienda.model.shoppinglist.ShoppingList
                ? ((es.bridavia.tienda.model.shoppinglist.ShoppingList) shoppingList).getId()
                : shoppingList instanceof String ? (String) shoppingList : null;
        if (id != null) {
            navigate(new es.bridavia.tienda.modules.edit.EditOrderNavigationAction.ShoppingListNavigationAction(id));
        }
    }

    /** The search box tapped: the product search of the order being edited. */
    public final void goToSearch() {
        navigate(es.bridavia.tienda.modules.edit.EditOrderNavigationAction.SearchProductNavigationAction.INSTANCE);
    }
}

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

/**
 * Loads the category list for the current cart each time the screen starts. The reload button
 * repeats that same load.
 */
public final class VelriTiaPresenter extends BasePresenter {
    public final CartDependencies cartManager;
    public List categories;
    public final VelriTiaRepositoryImpl velriTiaRepository;
    public final KFunction onReloadButtonListener;
    public final int orderId;
    public final CategoryMapper renderableFactory;
    public final ShoppingListRepository shoppingListRepository;

    public VelriTiaPresenter(int orderId, PresenterDependencies presenterDependencies, CartDependencies cartManager, VelriTiaRepositoryImpl velriTiaRepository, ShoppingListRepository shoppingListRepository, CategoryMapper renderableFactory) {
        Intrinsics.checkNotNullParameter(cartManager, "cartManager");
        Intrinsics.checkNotNullParameter(velriTiaRepository, "velriTiaRepository");
        Intrinsics.checkNotNullParameter(shoppingListRepository, "shoppingListRepository");
        Intrinsics.checkNotNullParameter(presenterDependencies, "presenterDependencies");
        super(presenterDependencies);
        this.orderId = orderId;
        this.renderableFactory = renderableFactory;
        this.cartManager = cartManager;
        this.velriTiaRepository = velriTiaRepository;
        this.shoppingListRepository = shoppingListRepository;
        // Starts as an empty list rather than null, so it is never null before the first load
        // finishes.
        this.categories = EmptyList.INSTANCE;
        // The reload button is bound to getCategoryList, so a retry runs exactly the load that
        // onStart runs.
        this.onReloadButtonListener = new VelriTiaPresenter$onReloadButtonListener$1(0, this, VelriTiaPresenter.class, "getCategoryList", "getCategoryList()V", 0);
    }

    @Override
    public final CartDependencies cartManager() {
        return cartManager;
    }

    @Override
    public final Function0 getReloadButtonListener() {
        return (Function0) this.onReloadButtonListener;
    }

    @Override
    public final void onStart() {
        // The screen event is tracked on every start, before the load begins.
        dependencies.eventTracker.track(new ScreenActionEvent(27));
        getCategoryList();
    }

    /**
     * The cart id is read when this is called, so a reload after the cart changes queries the
     * current cart.
     */
    public final void getCategoryList() {
        String cartId = ((CartManagerImpl) cartManager).cartId;
        Flow categoryFlow = velriTiaRepository.getCategoryList(cartId);
        VelriTiaPresenter$getCategoryList$1 block = new VelriTiaPresenter$getCategoryList$1(this, null);
        Flow flow = FlowKt.onStart(categoryFlow, block);
        VelriTiaPresenter$getCategoryList$2 errorBlock = new VelriTiaPresenter$getCategoryList$2(this, null);
        // Failures go to handler variant 0, which hides the loading view, shows reload and passes
        // the error to handleError.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(flow, errorBlock, 6), this.dependencies.analytics, new VelriTiaErrorHandler(this, 0)), scope);
    }
}

/*
 * Drives an edit-order browsing screen with three sections: GarvaNix order lines, shopping lists
 * and categories. reloadAll clears the three list fields and launches one flow per section in the
 * presenter scope; showContentIfLoaded draws nothing until all three fields are non-null, then
 * rebuilds the adapter's items in that fixed order. A failure in any load goes through
 * NewVelriTiaErrorHandler to onError, which cancels all three jobs and shows the reload view. Card
 * taps are tracked and forwarded to the cart manager, whose listener lives from onStart to detach,
 * and navigation reaches the host as a "navigation" fragment result.
 */
package es.bridavia.tienda.modules.velritia;

import adapters.ProductAdapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import bundles.BundleBuilder;

import renderable2.FullWidthRenderable;

import es.bridavia.tienda.analytics.common.EventCartMode;
import es.bridavia.tienda.analytics.common.EventLayout;
import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.analytics.common.ProductEventProperties;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.manager.cart.CartManager;
import es.bridavia.tienda.model.cart.CartUsed;
import es.bridavia.tienda.model.category.Category;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.edit.EditOrderNavigationAction;
import es.bridavia.tienda.modules.edit.ModuleUpdateObserver;
import es.bridavia.tienda.modules.velritia.fragment.NewVelriTiaFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.order.OrderLineEventListener;
import es.bridavia.tienda.modules.product.ProductDetailPresenter;
import es.bridavia.tienda.modules.product.renderable.CrossSellingOutOfStockRenderable;
import es.bridavia.tienda.modules.product.renderable.CrossSellingUnpublishedRenderable;
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity;
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable;
import es.bridavia.tienda.modules.section.renderable.ProductRenderable;
import es.bridavia.tienda.modules.shoppinglist.ShoppingListRenderable;
import es.bridavia.tienda.repository.velritia.VelriTiaRepositoryImpl;
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository;

import analytics.events.CartProductEvent;
import analytics.events.ScreenActionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.m_2;
import kotlinx.coroutines.Job;

import category.mapper.CategoryMapper;

import org.slf4j.helpers.i;


import app.cart.model.Renderable;
import app.cart.model.HeaderWithSubtitleClickableItem;
import app.cart.model.CarouselDividerRenderable;

import scheduling.DelayedActions;

import clicks.ClickGuard;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.ArraysKt;

public final class NewVelriTiaPresenter extends BasePresenter<NewVelriTiaView> implements OrderLineEventListener {
    /**
     * reloadAll sets this to null, and showContentIfLoaded treats null as still loading while an
     * empty list counts as loaded.
     */
    public List categories;
    /**
     * Created once in the constructor so the very instance added in onStart is the one detach
     * removes.
     */
    public final ModuleUpdateObserver cartListener;
    public final CartDependencies cartManager;
    /**
     * Reference to reloadAll, handed out as a Function0 by getReloadButtonListener, so the reload
     * button reruns all three loads.
     */
    public final KFunction onReloadButtonListener;
    /**
     * The order being edited; it goes to the GarvaNix load, the product detail config and the
     * category detail config.
     */
    public final int orderId;
    public final ShoppingListRepository shoppingListRepository;
    /**
     * Supplies the section titles garvaNixTitle and categoriesTitle used while building
     * renderables.
     */
    public final CategoryMapper renderableFactory;
    public final VelriTiaRepositoryImpl velriTiaRepository;
    /**
     * Handles of the three running loads, kept so onError can cancel every one of them.
     */
    public Job categoriesJob;
    public Job shoppingListsJob;
    public Job garvaNixJob;
    /**
     * orderLines and shoppingLists follow the same null-until-loaded rule as categories.
     */
    public List orderLines;
    public List shoppingLists;

    /**
     * Null-checks the repositories, cart manager and dependencies; orderId and renderableFactory
     * are stored as given, and no load starts until onStart.
     */
    public NewVelriTiaPresenter(int orderId, PresenterDependencies presenterDependencies, CartDependencies cartManager, VelriTiaRepositoryImpl velriTiaRepository, ShoppingListRepository shoppingListRepository, CategoryMapper renderableFactory) {
        super(presenterDependencies);
        Intrinsics.checkNotNullParameter(velriTiaRepository, "velriTiaRepository");
        Intrinsics.checkNotNullParameter(shoppingListRepository, "shoppingListRepository");
        Intrinsics.checkNotNullParameter(cartManager, "cartManager");
        Intrinsics.checkNotNullParameter(presenterDependencies, "presenterDependencies");
        this.orderId = orderId;
        this.renderableFactory = renderableFactory;
        this.velriTiaRepository = velriTiaRepository;
        this.shoppingListRepository = shoppingListRepository;
        this.cartManager = cartManager;
        this.cartListener = new ModuleUpdateObserver(this, 1);
        this.onReloadButtonListener = new NewVelriTiaPresenter$onReloadButtonListener$1(0, this, NewVelriTiaPresenter.class, "reloadAll", "reloadAll()V", 0);
    }

    /** showContentIfLoaded under the name the load steps' failure handlers call. */
    public final void render() {
        showContentIfLoaded(this);
    }

    // Renders my regulars, shopping lists and categories once all three have been loaded.
    public static final void showContentIfLoaded(NewVelriTiaPresenter presenter) {
        // Any null field means that load is still pending, so the method returns with the loading
        // view still up; e.g. shopping lists and categories loaded but order lines still null
        // draws nothing.
        if (presenter.orderLines != null && presenter.shoppingLists != null && presenter.categories != null) {
            // The loading view is hidden before the emptiness check further down, so three empty
            // sections still end the loading state.
            NewVelriTiaView view = (NewVelriTiaView) presenter.view;
            if (view != null) {
                ((BaseMvpFragment) view).hideLoadingView();
            }
            CategoryMapper renderableFactory = presenter.renderableFactory;
            ArrayList renderables = new ArrayList<>();
            List orderLines = presenter.orderLines;
            // Empty fallback shared by the GarvaNix section and the category section when either
            // has nothing to add.
            Object items = EmptyList.INSTANCE;
            // Out-of-stock lines are dropped first; e.g. five order lines with two out of stock
            // leave three cards.
            if (orderLines != null && !orderLines.isEmpty()) {
                ArrayList availableLines = new ArrayList<>();
                for (Object item : orderLines) {
                    if (!((OrderLine) item).getProduct().isOutOfStock()) {
                        availableLines.add(item);
                    }
                }
                Object garvaNix;
                // When every line is out of stock the whole section, header included, is left out.
                if (availableLines.isEmpty()) {
                    garvaNix = items;
                } else {
                    String title = renderableFactory.garvaNixTitle;
                    ArrayList products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableLines, 10));
                    // index counts positions among the in-stock lines only and becomes each card's
                    // position in its event properties; the negative check guards the int counter
                    // against overflow.
                    int index = 0;
                    for (Object item : availableLines) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Cards show each line without its recommended quantity.
                        OrderLine line = ((OrderLine) item).withoutRecommendedQuantity();
                        // Each card's events are tagged with carousel layout, the GarvaNix source
                        // and edit cart mode.
                        EventProperties properties = new EventProperties(EventLayout.CAROUSEL, EventSource.GarvaNix.INSTANCE,
                                EventCartMode.EDIT, new ProductEventProperties(index, null, null, null, null, null, 62));
                        ProductRenderable renderable;
                        if (line.getProduct().isOutOfStock()) {
                            renderable = new CrossSellingOutOfStockRenderable(properties, line, null);
                        } else {
                            // Unpublished products get their own card type; published ones use the
                            // grid card.
                            renderable = !line.getProduct().isPublished() ? new CrossSellingUnpublishedRenderable(properties, line, null)
                                    : new ProductGridRenderable(properties, line, null);
                        }
                        products.add(renderable);
                        index = nextIndex;
                    }
                    // The section is a clickable header carrying the title with empty subtitle
                    // strings, followed by one full-width row that holds every card.
                    garvaNix = ArraysKt.asList(new Renderable[]{new HeaderWithSubtitleClickableItem(title, "", ""), new FullWidthRenderable(products)});
                }
                renderables.addAll((Collection) garvaNix);
            }
            List shoppingLists = presenter.shoppingLists;
            // All shopping lists go into one renderable, placed after the GarvaNix section.
            if (shoppingLists != null && !shoppingLists.isEmpty()) {
                renderables.add(new ShoppingListRenderable(shoppingLists));
            }
            List categories = presenter.categories;
            if (categories != null && !categories.isEmpty()) {
                if (!categories.isEmpty()) {
                    // A divider carrying categoriesTitle heads the category rows.
                    Collection header = (Collection) i.y(new CarouselDividerRenderable(renderableFactory.categoriesTitle, null));
                    ArrayList categoryRenderables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
                    for (Category category : (Iterable<Category>) categories) {
                        // One row per category, in list order.
                        categoryRenderables.add(CategoryMapper.toRenderable(category));
                    }
                    // items now holds the divider followed by the rows; e.g. four categories give
                    // five renderables.
                    items = CollectionsKt.plus(header, categoryRenderables);
                }
                renderables.addAll((Collection) items);
            }
            // With all three sections empty the adapter is left untouched, so whatever it held
            // before stays on screen.
            if (!renderables.isEmpty()) {
                NewVelriTiaView view2 = (NewVelriTiaView) presenter.view;
                if (view2 != null) {
                    NewVelriTiaFragment fragment = (NewVelriTiaFragment) view2;
                    // Items are cleared, re-added and then a full data-set change is signalled, so
                    // the list is rebuilt from scratch on every render.
                    ProductAdapter adapter = fragment.getAdapter();
                    if (adapter != null) {
                        adapter.clearItems();
                    }
                    ProductAdapter adapter2 = fragment.getAdapter();
                    if (adapter2 != null) {
                        adapter2.addItems(renderables);
                    }
                    RecyclerView.Adapter recyclerAdapter = fragment.getAdapter();
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
                CartDependencies cartManager = presenter.cartManager;
                ArrayList cartRenderables = com.bumptech.glide.h_2.y(renderables);
                // The cart manager returns order lines for the rendered items, and the fragment's
                // updateProducts receives them.
                List cartLines = ((CartManagerImpl) cartManager).orderLines(cartRenderables);
                NewVelriTiaView view3 = (NewVelriTiaView) presenter.view;
                if (view3 != null) {
                    ((NewVelriTiaFragment) view3).updateProducts(cartLines);
                }
            }
        }
    }

    @Override
    public final CartDependencies cartManager() {
        return cartManager;
    }

    @Override
    public final Function0 getReloadButtonListener() {
        return (Function0) this.onReloadButtonListener;
    }

    /**
     * Registers the cart listener before loading so cart changes are observed while the screen
     * runs; detach removes the same instance.
     */
    @Override
    public final void onStart() {
        ((CartManagerImpl) cartManager).addListener(cartListener);
        dependencies.eventTracker.track(new ScreenActionEvent(27));
        reloadAll();
    }

    /**
     * A card's add: dropped when offline, otherwise tracked with the cart manager and added with
     * the event's source; a CartResultException from addLine goes to handleCartResult.
     */
    @Override
    public final void onLineAdded(OrderLine orderLine, EventProperties eventProperties) {
        Intrinsics.checkNotNullParameter(orderLine, "orderLine");
        Intrinsics.checkNotNullParameter(eventProperties, "eventProperties");
        // When showNoConnectionIfOffline returns true the tap ends here, before any tracking or
        // cart call.
        if (showNoConnectionIfOffline()) return;
        dependencies.eventTracker.track(new CartProductEvent(orderLine, eventProperties, cartManager));
        final CartDependencies manager = cartManager;
        try {
            // Lets Java catch the checked exception the Kotlin call may throw
            if (false) {
                throw (CartManager.CartResultException) null;
            }
            final EventSource eventSource = eventProperties.getSource();
            ((CartManagerImpl) manager).addLine(orderLine, eventSource);
        } catch (CartManager.CartResultException e) {
            handleCartResult(e);
        }
    }

    /**
     * Offline taps are dropped; otherwise the removal is tracked with the current cart id and then
     * sent with the event's source.
     */
    @Override
    public final void onLineRemoved(OrderLine orderLine, EventProperties eventProperties) {
        Intrinsics.checkNotNullParameter(orderLine, "orderLine");
        Intrinsics.checkNotNullParameter(eventProperties, "eventProperties");
        if (showNoConnectionIfOffline()) return;
        dependencies.eventTracker.track(new CartProductEvent(eventProperties, orderLine, ((CartManagerImpl) cartManager).cart.getId()));
        ((CartManagerImpl) cartManager).removeProduct(orderLine, eventProperties.getSource());
    }

    /**
     * Opens product detail for the line against the draft cart, carrying the event's product
     * properties, its source and orderId.
     */
    @Override
    public final void onLineClicked(OrderLine orderLine, EventProperties eventProperties) {
        Intrinsics.checkNotNullParameter(orderLine, "orderLine");
        Intrinsics.checkNotNullParameter(eventProperties, "eventProperties");
        final ProductDetailPresenter.Config config = new ProductDetailPresenter.Config(orderLine, CartUsed.DRAFT_CART, true, eventProperties.getProductEventProperties(), eventProperties.getSource(), this.orderId);
        final NewVelriTiaView view = (NewVelriTiaView) this.view;
        if (view != null) {
            NewVelriTiaFragment fragment = (NewVelriTiaFragment) view;
            ClickGuard blocker = fragment.getDoubleTapBlocker();
            // A locked guard drops the tap; the lock is set before the activity starts so a fast
            // second tap cannot open a second detail screen.
            if (!blocker.locked) {
                blocker.locked = true;
                final Context context = fragment.getContext();
                // Without a context the detail is not opened, but the guard is still handed to
                // DelayedActions with its 700 ms delay.
                if (context != null) {
                    context.startActivity(ProductDetailActivity.newIntent(context, config));
                }
                DelayedActions.runDelayed(blocker, blocker.pendingJobs, 700L);
            }
        }
    }

    /**
     * Quantity changes follow the same offline check and tracking as removals, then updateQuantity
     * gets the line.
     */
    @Override
    public final void onLineQuantityChanged(OrderLine orderLine, EventProperties eventProperties) {
        Intrinsics.checkNotNullParameter(orderLine, "orderLine");
        Intrinsics.checkNotNullParameter(eventProperties, "eventProperties");
        if (showNoConnectionIfOffline()) return;
        dependencies.eventTracker.track(new CartProductEvent(eventProperties, orderLine, ((CartManagerImpl) cartManager).cart.getId()));
        ((CartManagerImpl) cartManager).updateQuantity(orderLine);
    }

    /**
     * Base teardown runs first, then the cart listener added in onStart is removed.
     */
    @Override
    public final void detach() {
        super.detach();
        ((CartManagerImpl) cartManager).removeListener(cartListener);
    }

    /**
     * Reached from NewVelriTiaErrorHandler for any of the three loads; all jobs are cancelled, so
     * a category failure also stops the GarvaNix and shopping-list loads, and cancelling a job
     * that already finished has no effect. The loading view is then swapped for the reload view
     * and handleError runs.
     */
    public final void onError(ResultException resultException) {
        Job it = garvaNixJob;
        if (it != null) {
            it.cancel(null);
        }
        it = shoppingListsJob;
        if (it != null) {
            it.cancel(null);
        }
        it = categoriesJob;
        if (it != null) {
            it.cancel(null);
        }
        NewVelriTiaView baseView = (NewVelriTiaView) view;
        if (baseView != null) {
            ((BaseMvpFragment) baseView).hideLoadingView();
        }
        NewVelriTiaView baseView2 = (NewVelriTiaView) view;
        if (baseView2 != null) {
            ((BaseMvpFragment) baseView2).showReloadView();
        }
        handleError(resultException);
    }

    /**
     * Nulls all three fields first so showContentIfLoaded waits for fresh results from every load,
     * then launches three independent pipelines in the presenter scope and stores their jobs.
     */
    public final void reloadAll() {
        orderLines = null;
        shoppingLists = null;
        categories = null;
        CartManagerImpl cart = (CartManagerImpl) cartManager;
        String id = cart.cartId;
        // GarvaNix pipeline: the order's lines for the current cart id, with start, completion and
        // error blocks, wrapped by catchErrors with handler variant 2.
        Flow flow = velriTiaRepository.getGarvaNixOrder(orderId, id);
        NewVelriTiaPresenter$getGarvaNixOrder$1 block = new NewVelriTiaPresenter$getGarvaNixOrder$1(this, null);
        Flow flow2 = FlowKt.onStart(flow, block);
        NewVelriTiaPresenter$getGarvaNixOrder$2 lambda2 = new NewVelriTiaPresenter$getGarvaNixOrder$2(this, null);
        Flow complete = FlowKt.onCompletion(flow2, lambda2);
        NewVelriTiaPresenter$getGarvaNixOrder$3 errorBlock = new NewVelriTiaPresenter$getGarvaNixOrder$3(this, null);
        ErrorHandlingFlow complete2 = new ErrorHandlingFlow(complete, errorBlock, 6);
        m_2 flow3 = ViewExtensions.catchErrors(complete2, this.dependencies.errorHandler, new NewVelriTiaErrorHandler(this, 2));
        garvaNixJob = FlowKt.launchIn(flow3, this.scope);
        // The shopping-list pipeline has no start block, and its errors route through handler
        // variant 0.
        Flow flow4 = shoppingListRepository.getShoppingLists();
        NewVelriTiaPresenter$getShoppingLists$1 lambda4 = new NewVelriTiaPresenter$getShoppingLists$1(this, null);
        Flow complete3 = FlowKt.onCompletion(flow4, lambda4);
        NewVelriTiaPresenter$getShoppingLists$2 errorBlock2 = new NewVelriTiaPresenter$getShoppingLists$2(this, null);
        ErrorHandlingFlow complete4 = new ErrorHandlingFlow(complete3, errorBlock2, 6);
        m_2 flow5 = ViewExtensions.catchErrors(complete4, this.dependencies.errorHandler, new NewVelriTiaErrorHandler(this, 0));
        shoppingListsJob = FlowKt.launchIn(flow5, this.scope);
        // Categories are loaded for the cart id, as in VelriTiaPresenter.
        Flow flow6 = velriTiaRepository.getCategoryList(cart.cartId);
        NewVelriTiaPresenter$getCategoryList$1 lambda3 = new NewVelriTiaPresenter$getCategoryList$1(this, null);
        Flow flow7 = FlowKt.onStart(flow6, lambda3);
        NewVelriTiaPresenter$getCategoryList$2 lambda = new NewVelriTiaPresenter$getCategoryList$2(this, null);
        Flow complete5 = FlowKt.onCompletion(flow7, lambda);
        NewVelriTiaPresenter$getCategoryList$3 errorBlock3 = new NewVelriTiaPresenter$getCategoryList$3(this, null);
        ErrorHandlingFlow complete6 = new ErrorHandlingFlow(complete5, errorBlock3, 6);
        // Category errors use handler variant 1; all three variants end in onError.
        m_2 flow8 = ViewExtensions.catchErrors(complete6, this.dependencies.errorHandler, new NewVelriTiaErrorHandler(this, 1));
        categoriesJob = FlowKt.launchIn(flow8, this.scope);
    }

    /**
     * Sends the same action as showGarvaNix to the same "navigation" result, but builds the bundle
     * through BundleBuilder instead of navigate.
     */
    public final void openGarvaNixDetail() {
        final NewVelriTiaView view = (NewVelriTiaView) this.view;
        if (view != null) {
            ((NewVelriTiaFragment) view).getParentFragmentManager().setFragmentResult("navigation", BundleBuilder.withArgs(new Pair<>("navigation_action", EditOrderNavigationAction.GarvaNixDetailNavigationAction.INSTANCE)));
        }
    }

    /** Sends a navigation action to the edit-order host (the "navigation" result, "navigation_action" key). */
    private void navigate(es.bridavia.tienda.modules.edit.EditOrderNavigationAction action) {
        NewVelriTiaView view = (NewVelriTiaView) this.view;
        if (view != null) {
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putSerializable("navigation_action", action);
            ((NewVelriTiaFragment) view).getParentFragmentManager().setFragmentResult("navigation", bundle);
        }
    }

    /** A category row tapped: tracked, then it opens or closes in place, listing its subcategories. */
    public final void goToSubcategoryList(int categoryId) {
        // The tap is tracked before the view check, so it is counted even when the view is gone.
        this.dependencies.analytics.track(new analytics.events.SingleValueEvent(String.valueOf(categoryId), 8));
        NewVelriTiaView view = (NewVelriTiaView) this.view;
        if (view == null) {
            return;
        }
        adapters.ProductAdapter adapter = ((NewVelriTiaFragment) view).getAdapter();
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
        // The config carries the category and orderId, so the product list belongs to the order
        // being edited.
        this.dependencies.analytics.track(new analytics.events.SingleValueEvent(String.valueOf(category.getId()), 8));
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

    /** The my-regulars carousel's "see more": the my-regulars detail opens. */
    public final void onSeeMoreCarouselClick() {
        showGarvaNix();
    }

    /** openGarvaNixDetail under the name the fragment's click glue calls. */
    public final void openGarvaNix() {
        openGarvaNixDetail();
    }
}

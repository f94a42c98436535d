/*
 * Loads the user's shopping lists when the presenter subscribes to its lifecycle topics instead of
 * on every resume, and offers the same loader as the reload action. For a logged-in session, the
 * repository's lists are collected as a flow in the presenter's scope, with start and result
 * callbacks and an error consumer. For an anonymous session it only tracks a screen view and calls
 * the view's showLoading.
 */
package es.bridavia.tienda.modules.main.shoppinglist;

import app.dialogs.ResultConsumer;

import session.SessionManager;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

import analytics.events2.ScreenViewEvent;
import kotlinx.coroutines.flow.FlowKt;

public final class ShoppingListsPresenter extends BasePresenter<ShoppingListsView> {
    public final SessionManager session;
    public final ShoppingListRepository shoppingListRepository;
    /**
     * Bound to loadShoppingLists, so a reload takes exactly the path of the first load;
     * getReloadAction casts it to Function0.
     */
    public final KFunction reloadAction;

    public ShoppingListsPresenter(SessionManager sessionManager, ShoppingListRepository shoppingListRepository, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        sessionManager.getClass();
        shoppingListRepository.getClass();
        presenterDependencies.getClass();
        this.session = sessionManager;
        this.shoppingListRepository = shoppingListRepository;
        this.reloadAction = new ShoppingListsPresenter$onReloadButtonListener$1(0, this, ShoppingListsPresenter.class, "loadShoppingLists", "loadShoppingLists()V", 0);
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final Function0 getReloadAction() {
        return (Function0) this.reloadAction;
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onResume() {
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void subscribeLifecycleTopics() {
        // The base subscriptions run first, and the first load follows them.
        super.subscribeLifecycleTopics();
        loadShoppingLists();
    }

    public final void loadShoppingLists() {
        boolean isLoggedIn = this.session.isLoggedIn();
        PresenterDependencies presenterDependencies = this.dependencies;
        if (isLoggedIn) {
            // The flow is cold until launchIn; the onStart callback runs before collection,
            // ErrorHandlingFlow adds the result callback, and catchErrors routes failures to the
            // error handler and the ResultConsumer.
            FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onStart(this.shoppingListRepository.getShoppingLists(), new ShoppingListsPresenter$getShoppingLists$1(this, null)), new ShoppingListsPresenter$getShoppingLists$2(this, null), 6), presenterDependencies.errorHandler, new ResultConsumer(this, 17)), this.scope);
        } else if (!isLoggedIn) {
            // Only the anonymous path tracks this screen view; the logged-in path tracks nothing
            // here.
            presenterDependencies.analytics.track(new ScreenViewEvent(21));
            ShoppingListsView shoppingListsView = (ShoppingListsView) this.view;
            if (shoppingListsView != null) {
                shoppingListsView.showLoading();
            }
        } else {
            io.sentry.util.k_2.b();
        }
    }
}

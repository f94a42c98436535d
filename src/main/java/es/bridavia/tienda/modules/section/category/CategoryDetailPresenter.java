/*
 * Presents a category's product list and reports the screen view to analytics. onLoad starts
 * loading through loadSection, then sends a view event named after the category and hands that
 * name to the view. loadSection asks the repository for the category's products, scoped to the
 * current cart and to whether an order is being edited. It attaches a completion hook and an
 * error-handling wrapper, then runs the flow in the presenter's scope. Config carries the
 * category, optional order id and campaign that drive every request and event.
 */
package es.bridavia.tienda.modules.section.category;

import app.dialogs.ResultConsumer;
import app.holder.TaggedHolder;
import app.reporting.ErrorReporter2;

import analytics.events2.TypedViewEvent;

import session.SessionManager;

import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.section.SectionBasePresenter;
import es.bridavia.tienda.modules.section.SectionView;
import es.bridavia.tienda.repository.category.CategoryDetailDataSource;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CategoryDetailPresenter extends SectionBasePresenter {
    public final CartDependencies cartManager;
    public final Config config;
    public final CategoryDetailDataSource categoryRepository;
    public final TaggedHolder eventTracker;
    public List products;
    public final ErrorReporter2 errorReporter;

    @Override
    public final CartDependencies cartManager() {
        return cartManager;
    }

    @Override
    public final void onLoad() {
        loadSection();
        // The view event is sent on every onLoad, right after the load starts, so it does not wait
        // for the products to arrive.
        dependencies.analytics.track(new TypedViewEvent(config.getCategory().getName(), 2));
        // The view may be detached at this point, so it is null-checked and the call is simply
        // skipped when there is no view.
        SectionView view = (SectionView) super.view;
        if (view != null) {
            view.showError2(config.getCategory().getName());
        }
    }

    @Override
    public final void loadSection() {
        // The order id decides the third argument: orderId 42 gives Boolean.FALSE, while a null
        // orderId passes null through to the repository.
        Boolean excludeOrder = config.getOrderId() != null ? Boolean.FALSE : null;
        int categoryId = config.getCategory().getId();
        // The cast assumes the injected cart dependency is a CartManagerImpl; any other
        // implementation throws ClassCastException here.
        String cartId = ((CartManagerImpl) cartManager).cartId;
        Flow productList = categoryRepository.fetchProductListByCategory(categoryId, cartId, excludeOrder);
        // onCompletion runs the hook once the product flow ends, whether it finishes normally,
        // fails or is cancelled.
        Flow flow = FlowKt.onCompletion(productList, new CategoryDetailPresenter$getProducts$1(this, null));
        CategoryDetailPresenter$getProducts$2 action = new CategoryDetailPresenter$getProducts$2(this);
        // catchErrors runs on the presenter's dispatcher with a ResultConsumer bound to this
        // presenter, and launchIn ties the collection to scope, so it stops when that scope is
        // cancelled.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(flow, action, 6), dependencies.dispatcher,
                new ResultConsumer(this, 28)), scope);
    }

    public CategoryDetailPresenter(Config config, EventProperties analytics, CartDependencies cartManager, CategoryDetailDataSource categoryRepository, SessionManager sessionManager, ErrorReporter2 errorReporter, PresenterDependencies dependencies) {
        super(dependencies);
        // Calling getClass() on each injected dependency throws NullPointerException at
        // construction if it is null; sessionManager is checked but not kept.
        cartManager.getClass();
        categoryRepository.getClass();
        sessionManager.getClass();
        errorReporter.getClass();
        dependencies.getClass();
        this.config = config;
        this.cartManager = cartManager;
        this.categoryRepository = categoryRepository;
        this.errorReporter = errorReporter;
        // The tracker is built once from the analytics properties and the config's campaign, so a
        // presenter keeps one campaign for its whole life.
        this.eventTracker = new TaggedHolder(15, analytics, config.getCampaign());
    }

    /**
     * What the screen shows: the category, the order being edited if any, and the campaign it was
     * opened from. Serializable, so Category must also be serializable for a Config to serialize.
     */
    public static final class Config implements java.io.Serializable {
        private final es.bridavia.tienda.model.category.Category category;
        /**
         * A non-null orderId means the screen edits an existing order and switches loadSection's
         * exclusion flag to FALSE.
         */
        private final Integer orderId;
        private final String campaign;

        public Config(es.bridavia.tienda.model.category.Category category, Integer orderId, String campaign) {
            this.category = category;
            this.orderId = orderId;
            this.campaign = campaign;
        }

        public final es.bridavia.tienda.model.category.Category getCategory() {
            return category;
        }

        public final Integer getOrderId() {
            return orderId;
        }

        public final String getCampaign() {
            return campaign;
        }
    }
}

/*
 * Shows the recommendations screen as the view half of RecommendationListPresenter. The presenter
 * calls these view methods to toggle empty, error and login states, open dialogs and navigate.
 * User actions flow back to it through the adapter callbacks wired in createRendererBuilder and
 * showSortingDialog. The list is drawn by a child ResultListFragment attached in showResultList,
 * which then receives each renderable list through updateRenderables. imageLoader must be
 * injected, which registerRecommendationTypes does, and setOnPositionSelected must be called, both
 * before showResultList. The view stubs found at attach time and the view lookup cache are the
 * state these methods share.
 */
package es.bridavia.tienda.modules.main.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import e.h.a.f_2;

import es.bridavia.tienda.R;
import es.bridavia.tienda.ViewIds;
import app.imageview.ImageLoader;
import es.bridavia.tienda.core.callback.ActionWrapper;
import es.bridavia.tienda.core.item.LoadingItem;
import es.bridavia.tienda.core.launcher.ActivityLauncherHelper;
import es.bridavia.tienda.core.ui.OrderLineDialog;
import es.bridavia.tienda.core.ui.fragment.MvpFragment;
import es.bridavia.tienda.core.ui.sorting.SortingDialogFragment;
import es.bridavia.tienda.core.ui.sorting.SortingOption;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.cart.SortingMethod;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.listing.items.FooterItem;
import es.bridavia.tienda.modules.listing.items.OrderLineItem;
import es.bridavia.tienda.modules.listing.items.RecommendationItem;
import es.bridavia.tienda.modules.listing.items.RecommendationTypeItem;
import es.bridavia.tienda.modules.section.renderable.Renderable;
import es.bridavia.tienda.modules.loading.renderer.LoadingRenderer;
import es.bridavia.tienda.modules.main.di.RecommendationListFragmentTarget;
import es.bridavia.tienda.modules.main.recommendations.RecommendationListPresenter;
import es.bridavia.tienda.modules.main.recommendations.RecommendationListView;
import es.bridavia.tienda.modules.results.di.ResultListComponent;
import es.bridavia.tienda.modules.results.di.ResultListModule;
import es.bridavia.tienda.modules.results.fragment.ResultListFragment;
import es.bridavia.tienda.modules.results.renderer.FooterRenderer;
import es.bridavia.tienda.modules.results.renderer.OrderLineRenderer;
import es.bridavia.tienda.modules.results.renderer.RecommendationRenderer;
import es.bridavia.tienda.modules.results.renderer.RecommendationRendererImpl;
import es.bridavia.tienda.modules.results.renderer.RecommendationTypeRenderer;
import es.bridavia.tienda.modules.shared.RecommendationListener;
import app.cart.item.SortingRenderable;
import es.bridavia.tienda.modules.cart.renderers.SortingRenderer;
import es.bridavia.tienda.manager.session.LoginEntryPoint;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import kotlin.jvm.functions.Function0;

public final class RecommendationListFragment extends MvpFragment<RecommendationListPresenter, RecommendationListView> implements RecommendationListView {
    public static final Companion Companion = new Companion(null);
    /**
     * Simple class name, also returned by Companion.logTag.
     */
    public static final String logTag = RecommendationListFragment.class.getSimpleName();

    /** Companion.newInstance, as Kotlin hosts call it. */
    public static RecommendationListFragment newInstance() {
        return Companion.newInstance();
    }
    /**
     * Set by the inject call in registerRecommendationTypes; createRendererBuilder throws an
     * UninitializedPropertyAccessException naming imageLoader while it is null.
     */
    @Inject
    public ImageLoader imageLoader;
    /**
     * Layout id reported through getLayoutId.
     */
    private final int layoutRes = R.layout.fragment_recommendation_list;
    /**
     * Built when the fragment object is constructed, before any lifecycle callback. launchLogin
     * hands it to the navigator, and the login result reaches the presenter through
     * LoginResultAction.
     */
    private final ActivityResultLauncher<LoginEntryPoint> loginLauncher = ActivityLauncherHelper.registerLauncher(this, new ActionWrapper(new LoginResultAction()));
    /**
     * Ignores positions until setOnPositionSelected replaces it.
     */
    private Function1<? super Integer, Unit> onPositionSelected = IntCallbackNoOp.INSTANCE;
    /**
     * Null until showResultList runs; updateRenderables drops lists while it is null.
     */
    private ResultListFragment resultListFragment;
    /**
     * Looked up in the activity by attachResultListFragment; before that, or with no activity, the
     * show and hide methods skip the stub.
     */
    private ViewStub emptyViewStub;
    /**
     * Same lookup rule as emptyViewStub, for the force-login stub.
     */
    private ViewStub forceLoginViewStub;
    /**
     * Map from view id to view, created on the first lookup and emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;

    public static final class Companion {
        private Companion() {
        }

        public final String logTag() {
            return RecommendationListFragment.logTag;
        }

        /**
         * No arguments are set on the new fragment.
         */
        public final RecommendationListFragment newInstance() {
            return new RecommendationListFragment();
        }

        /**
         * The marker is ignored; the Companion field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Notifies the presenter once the login screen returns.
    private final class LoginResultAction extends Lambda implements Function0 {
        LoginResultAction() {
            super(0);
        }

        public final void invokeTyped() {
            getPresenter().onLoginResult();
        }

        @Override
        public Object invoke() {
            invokeTyped();
            return Unit.INSTANCE;
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    /**
     * Null is rejected. The value is read only when attachResultListFragment runs, so a callback
     * set after showResultList does not reach the child already attached.
     */
    public final void setOnPositionSelected(Function1<? super Integer, Unit> lVar) {
        Intrinsics.checkNotNullParameter(lVar, "<set-?>");
        this.onPositionSelected = lVar;
    }

    /**
     * The empty and error states share one stub and the same two text views and differ only in
     * their strings. The text views come from the view cache, so the fragment view must exist.
     */
    @Override
    public void showEmptyState() {
        ViewStub emptyViewStub = this.emptyViewStub;
        if (emptyViewStub != null) {
            h.a.a.a.a.a.b.k(emptyViewStub);
        }
        ((AppCompatTextView) _$_findCachedViewById(ViewIds.tvEmptyViewTitle)).setText(R.string.recommended_products_empty_placeholder_title);
        ((AppCompatTextView) _$_findCachedViewById(ViewIds.tvEmptyViewSubtitle)).setText(R.string.recommended_products_empty_placeholder_description);
    }

    /**
     * Also ends the error state, since showErrorState uses the same stub; the texts are left as
     * they were.
     */
    @Override
    public void hideEmptyState() {
        ViewStub emptyViewStub = this.emptyViewStub;
        if (emptyViewStub != null) {
            h.a.a.a.a.a.b.a(emptyViewStub);
        }
    }

    @Override
    public void showErrorState() {
        ViewStub emptyViewStub = this.emptyViewStub;
        if (emptyViewStub != null) {
            h.a.a.a.a.a.b.k(emptyViewStub);
        }
        ((AppCompatTextView) _$_findCachedViewById(ViewIds.tvEmptyViewTitle)).setText(R.string.recommended_products_error_title);
        ((AppCompatTextView) _$_findCachedViewById(ViewIds.tvEmptyViewSubtitle)).setText(R.string.recommended_products_error_description);
    }

    /**
     * Does nothing when the stub was never found.
     */
    @Override
    public void hideForceLoginView() {
        ViewStub forceLoginViewStub = this.forceLoginViewStub;
        if (forceLoginViewStub != null) {
            h.a.a.a.a.a.b.a(forceLoginViewStub);
        }
    }

    /**
     * Each call installs a new listener on btnLogin, replacing the one set before, so repeated
     * calls do not stack handlers.
     */
    @Override
    public void showLoginButton() {
        ViewStub forceLoginViewStub = this.forceLoginViewStub;
        if (forceLoginViewStub != null) {
            h.a.a.a.a.a.b.k(forceLoginViewStub);
        }
        ((AppCompatButton) _$_findCachedViewById(ViewIds.btnLogin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecommendationListFragment.this.getPresenter().onLoginClicked();
            }
        });
    }

    @Override
    public void showOrderLineDialog(final OrderLine orderLine) {
        Intrinsics.checkNotNullParameter(orderLine, "orderLine");
        // Without an attached activity no dialog is shown.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            final class OrderLineRetryAction extends Lambda implements Function0 {
                OrderLineRetryAction() {
                    super(0);
                }

                public final void invokeTyped() {
                    // Uses the order line given to showOrderLineDialog, so the retry targets the
                    // same line.
                    RecommendationListFragment.this.getPresenter().retryOrderLine(orderLine);
                }

                @Override
                public Object invoke() {
                    invokeTyped();
                    return Unit.INSTANCE;
                }
            }
            new OrderLineDialog(activity).show(new OrderLineRetryAction());
        }
    }

    @Override
    public void showOrderLineAction(OrderLine orderLine, Cart cart) {
        Intrinsics.checkNotNullParameter(orderLine, "orderLine");
        Intrinsics.checkNotNullParameter(cart, "cartUsed");
        // The navigator receives this fragment along with the line and the cart.
        getNavigator().showOrderLineActions(this, orderLine, cart);
    }

    @Override
    public void launchLogin() {
        // The RECOMMENDATIONS entry point is passed with loginLauncher, whose result calls the
        // presenter's onLoginResult.
        getNavigator().navigateToLogin(LoginEntryPoint.RECOMMENDATIONS, this.loginLauncher);
    }

    @Override
    public void registerRecommendationTypes() {
        RecommendationListFragmentTarget recommendationListFragmentTarget = findComponent(RecommendationListFragmentTarget.class);
        // If no target component is found, nothing is injected and no ResultListComponent is
        // registered, and a later showResultList throws on the missing imageLoader.
        if (recommendationListFragmentTarget != null) {
            recommendationListFragmentTarget.inject(this);
            // Injection comes before registration. The new component is created from the target
            // with a fresh ResultListModule and registered under the ResultListComponent class.
            registerComponent(ResultListComponent.class, recommendationListFragmentTarget.plus(new ResultListModule()));
        }
    }

    @Override
    public void showSortingDialog(SortingMethod sortingMethod) {
        Intrinsics.checkNotNullParameter(sortingMethod, "sortingMethod");
        SortingDialogFragment.Companion companion = SortingDialogFragment.Companion;
        // The given method is handed to the dialog; the choice comes back through
        // SortingMethodSelectAdapter to the presenter's onSortingMethodSelected.
        SortingDialogFragment dialog = companion.newInstance(sortingMethod);
        dialog.setOnSortingMethodSelected(new SortingMethodSelectAdapter(getPresenter()));
        // Two options are set: relevance first and category second, each with its label string.
        dialog.setFirstOption(new SortingOption<>(SortingMethod.BY_RELEVANCE, R.string.product_sorting_by_importance));
        dialog.setSecondOption(new SortingOption<>(SortingMethod.BY_CATEGORY, R.string.categories_sorting_cart_menu_button));
        // Shown with the child fragment manager, under the dialog companion's tag.
        dialog.show(getChildFragmentManager(), companion.getTag());
    }

    /**
     * Every call builds and attaches a new child, replacing the previous one both in the container
     * and in resultListFragment.
     */
    @Override
    public void showResultList() {
        attachResultListFragment();
    }

    private final void attachResultListFragment() {
        ResultListFragment.Companion companion = ResultListFragment.Companion;
        ResultListFragment fragment = companion.newInstance();
        // The callback and the renderer builder are set before the transaction, so the child
        // already holds them when it is added.
        fragment.setOnPositionSelected(this.onPositionSelected);
        fragment.setRendererBuilder(createRendererBuilder(fragment));
        Unit zVar = Unit.INSTANCE;
        this.resultListFragment = fragment;
        if (fragment != null) {
            // commit schedules the replace rather than running it at once, so the child may not be
            // added yet when this method returns.
            getChildFragmentManager().beginTransaction().replace(R.id.flResultListContainer, fragment, companion.getTag()).commit();
            Activity activity = getActivity();
            // The stubs are searched in the whole activity, not in this fragment's view; with no
            // activity they stay null.
            this.emptyViewStub = activity != null ? (ViewStub) activity.findViewById(R.id.vsEmpty) : null;
            Activity activity1 = getActivity();
            this.forceLoginViewStub = activity1 != null ? (ViewStub) activity1.findViewById(R.id.vsForceToLogin) : null;
        }
    }

    /**
     * Pairs each item class with a renderer whose callbacks are adapters bound to the presenter
     * returned at build time. The recommendation renderer's listener is the ResultListFragment
     * passed in from attachResultListFragment. With imageLoader unset, an
     * UninitializedPropertyAccessException is thrown before any renderer is registered.
     */
    private final f_2<Renderable> createRendererBuilder(RecommendationListener recommendationListener) {
        RecommendationTypeRenderer recommendationTypeRenderer = new RecommendationTypeRenderer();
        recommendationTypeRenderer.setOnTypeSelected(new RecommendationTypeSelectAdapter(getPresenter()));
        ImageLoader imageLoader2 = this.imageLoader;
        if (imageLoader2 != null) {
            RecommendationRenderer recommendationRenderer = new RecommendationRendererImpl(imageLoader2);
            recommendationRenderer.setListener(recommendationListener);
            // The recommendation and order line renderers both send more-button clicks to the
            // presenter's onMoreButtonClicked, each through its own adapter.
            recommendationRenderer.setOnMoreButtonClicked(new MoreButtonReference(getPresenter()));
            SortingRenderer sortingRenderer = new SortingRenderer();
            sortingRenderer.setOnSortingClicked(new SortingClickAdapter(getPresenter()));
            ImageLoader imageLoader3 = this.imageLoader;
            if (imageLoader3 != null) {
                OrderLineRenderer orderLineRenderer = new OrderLineRenderer(imageLoader3);
                orderLineRenderer.setOnSeeSimilarClicked(new SeeSimilarClickAdapter(getPresenter()));
                orderLineRenderer.setOnMoreButtonClicked(new MoreButtonClickAdapter(getPresenter()));
                f_2<Renderable> rendererBuilder = new f_2<>();
                // Each call passes one item class with its renderer; six classes in total.
                rendererBuilder.a(LoadingItem.class, new LoadingRenderer());
                rendererBuilder.a(RecommendationTypeItem.class, recommendationTypeRenderer);
                rendererBuilder.a(SortingRenderable.class, sortingRenderer);
                rendererBuilder.a(RecommendationItem.class, recommendationRenderer);
                rendererBuilder.a(OrderLineItem.class, orderLineRenderer);
                rendererBuilder.a(FooterItem.class, new FooterRenderer());
                Intrinsics.checkNotNullExpressionValue(rendererBuilder, "RendererBuilder<Renderab\u2026nRenderer()\n            )");
                return rendererBuilder;
            }
            Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
        throw null;
    }

    /**
     * Lists that arrive before showResultList has created the child are dropped, not queued.
     */
    @Override
    public void updateRenderables(List<? extends Renderable> list) {
        Intrinsics.checkNotNullParameter(list, "renderableList");
        ResultListFragment resultListFragment2 = this.resultListFragment;
        if (resultListFragment2 != null) {
            resultListFragment2.updateRenderables(list);
        }
    }

    /**
     * Empties the map but keeps it allocated; nothing happens if no lookup has created it yet.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    // Looks a view up by id once and keeps it for later calls.
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(id);
        // A null entry counts as a miss, so an id that is not found is searched again on every
        // call.
        if (view == null) {
            View rootView = getView();
            // With no root view, before the view is created or after it is destroyed, null is
            // returned and nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Clearing after super keeps views of the destroyed hierarchy from being returned once a new
     * view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}

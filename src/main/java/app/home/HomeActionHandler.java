/*
 * Two-argument callback bound to a HomeFragment, where an integer kind fixed at construction
 * decides how the two arguments are read. Kind 0 handles pending-order card actions: it tracks the
 * action, then opens an order screen, a service-rating link, the products editor or chat through
 * the presenter's attached view. Kinds 1 and 5 to 7 pass product impressions on, kind 4 tracks a
 * draft event, and kinds 2, 3 and every other kind report home-section clicks. The presenter is
 * fetched from the fragment on every call, and screens open only while its view is non-null.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import analytics.CompositeAnalyticsTracker;


import chat.ChatIntents;

import clicks.ClickGuard;

import es.bridavia.tienda.R;
import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.analytics.events.click.ChatSource;
import es.bridavia.tienda.analytics.events.click.EditOrderProductsClickSource;
import es.bridavia.tienda.analytics.events.click.HomeSectionClickEvent;
import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.model.draft.Draft;
import es.bridavia.tienda.model.order.OrderMini;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter$Config;
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter$Source;
import es.bridavia.tienda.modules.customersupport.activity.ChatActivity;
import es.bridavia.tienda.modules.main.fragment.HomeFragment;
import es.bridavia.tienda.modules.main.home.HomePresenter;
import es.bridavia.tienda.modules.main.home.HomeView;
import es.bridavia.tienda.modules.order.activity.OrderTicketActivity;
import es.bridavia.tienda.modules.startup.activity.StartupActivity;

import events.ChatClickEvent;
import events.EditOrderProductsClickEvent;
import events.OrderMiniActionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scheduling.DelayedActions;

import tracking.DraftEvent;

public final class HomeActionHandler implements Function2<Object, Object, Unit> {
    /**
     * Must match the argument types callers pass to invoke, since each branch casts o and o2
     * without checking.
     */
    public final int kind;
    public final HomeFragment fragment;

    public HomeActionHandler(final HomeFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** A pending order card tapped: its order opens. */
    public final void onClick(OrderMini orderMini) {
        // Only a kind 0 handler reads the pair as an order and an action; with another kind the
        // order is cast to that kind's argument type instead.
        invoke(orderMini, OrderMini.Action.VIEW_ORDER);
    }

    /** A pending order card's button: its action on the order (NONE does nothing). */
    public final void onClick(OrderMini.Action action, OrderMini orderMini) {
        // A null action becomes NONE here because invoke null-checks the action and would
        // otherwise throw a NullPointerException.
        invoke(orderMini, action == null ? OrderMini.Action.NONE : action);
    }

    /** A product row of the home seen: its product and event properties go to this handler (kinds 5 to 7). */
    public final void trackImpression(Object renderable) {
        // A new handler object is built on each call from this handler and its kind, so nothing is
        // kept between impressions.
        new app.events.callbacks.ProductRenderableHandler(this, this.kind).invoke(renderable);
    }

    @Override
    public final Unit invoke(final Object o, final Object o2) {
        final HomeFragment fragment = this.fragment;
        // The casts below throw ClassCastException when a caller passes types other than the ones
        // the current kind expects.
        switch (this.kind) {
            case 0: {
                final OrderMini orderMini = (OrderMini) o;
                final OrderMini.Action action = (OrderMini.Action) o2;
                // These getClass calls act as null checks: a null order or action throws
                // NullPointerException before anything is tracked.
                orderMini.getClass();
                action.getClass();
                final HomePresenter homePresenter = (HomePresenter) fragment.requirePresenter();
                final CompositeAnalyticsTracker composite = homePresenter.dependencies.tracker;
                // Tracking comes before the switch, so actions that end up doing nothing, or that
                // a locked ClickGuard blocks, are still recorded.
                composite.track(new OrderMiniActionEvent(orderMini, action));
                // Cases follow the declaration order of the OrderMini.Action constants, so
                // reordering that enum changes which branch an action takes.
                switch (action.ordinal()) {
                    // These four ordinals, like 8 and 9, open the order editor with the order id
                    // and the action passed on unchanged; with no view attached nothing opens.
                    case 0:
                    case 3:
                    case 4:
                    case 7: {
                        final HomeView view = (HomeView) homePresenter.view;
                        if (view != null) {
                            final int d = orderMini.getId();
                            ((HomeFragment) view).openOrderEdit(d, action);
                        }
                        break;
                    }
                    case 1: {
                        final HomeView view = (HomeView) homePresenter.view;
                        if (view != null) {
                            final int d = orderMini.getId();
                            final HomeFragment homeFragment = (HomeFragment) view;
                            // Guards against double taps: the first tap sets locked, later taps
                            // skip this block while it stays set, and the lock goes to
                            // DelayedActions.scheduleRelease with a 700 ms delay.
                            final ClickGuard clickGuard = homeFragment.getClickGuard();
                            if (!clickGuard.locked) {
                                clickGuard.locked = true;
                                // The guard is locked and its release scheduled even when the
                                // fragment has no context and nothing starts.
                                final Context context = homeFragment.getContext();
                                if (context != null) {
                                    context.startActivity(com.bumptech.glide.h_2.q((ContextWrapper) context, d));
                                }
                                DelayedActions.scheduleRelease(clickGuard, (PendingJobs) clickGuard.pendingJobs, 700L);
                                break;
                            }
                            break;
                        }
                        break;
                    }
                    case 2: {
                        // An order without a rating id ignores this action.
                        final String ratingId = orderMini.getRatingId();
                        if (ratingId != null) {
                            final HomeView view = (HomeView) homePresenter.view;
                            if (view != null) {
                                final Fragment owner = (HomeFragment) view;
                                // The base comes from the tienda.web.shop system property or a
                                // fixed default; for a base B and rating id 42 the result is
                                // B/service-rating/42.
                                final String url = System.getProperty("tienda.web.shop", "https://shop.example").concat("/service-rating/").concat(ratingId);
                                final Context context = owner.getContext();
                                // A fragment with no context cannot start an activity, so the
                                // branch ends here.
                                if (context == null) {
                                    break;
                                }
                                final ContextWrapper wrapper = (ContextWrapper) context;
                                // The rating link reaches StartupActivity as its intent data
                                // rather than being opened by this branch.
                                final Intent intent = new Intent(wrapper, StartupActivity.class);
                                intent.setData(Uri.parse(url));
                                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                                intent.setFlags(268468224);
                                context.startActivity(intent);
                            }
                        }
                        break;
                    }
                    case 5: {
                        // Tracked before the view and guard checks, so a blocked second tap still
                        // records an EditOrderProductsClickEvent.
                        composite.track(new EditOrderProductsClickEvent(orderMini.getId(), EditOrderProductsClickSource.WIDGET, 0));
                        final HomeView view = (HomeView) homePresenter.view;
                        if (view != null) {
                            final HomeFragment homeFragment = (HomeFragment) view;
                            // The editor config carries the order id, start date and warehouse
                            // code, with HOME as its source.
                            final ReviewOrderLinesPresenter$Config.Edit edit = new ReviewOrderLinesPresenter$Config.Edit(orderMini.getId(),
                                    orderMini.getStartDate(), orderMini.getWarehouseCode(), ReviewOrderLinesPresenter$Source.HOME);
                            final ClickGuard clickGuard = homeFragment.getClickGuard();
                            if (!clickGuard.locked) {
                                clickGuard.locked = true;
                                homeFragment.getPendingDraftLauncher().launch(edit, null);
                                final Activity activity = homeFragment.getActivity();
                                if (activity != null) {
                                    // Called right after the launch, since
                                    // overridePendingTransition only applies to the screen change
                                    // just started.
                                    activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
                                }
                                DelayedActions.scheduleRelease(clickGuard, (PendingJobs) clickGuard.pendingJobs, 700L);
                                break;
                            }
                            break;
                        }
                        break;
                    }
                    case 6: {
                        // Unlike the editor and order-screen branches, chat has no ClickGuard, so
                        // each tap calls startActivity again.
                        composite.track(new ChatClickEvent(ChatSource.PENDING_ORDER, 3));
                        final HomeView view = (HomeView) homePresenter.view;
                        if (view != null) {
                            final int d = orderMini.getId();
                            final Fragment homeFragment = (HomeFragment) view;
                            final boolean companionFlag = ChatActivity.companionFlag;
                            final FragmentActivity requireActivity = homeFragment.requireActivity();
                            requireActivity.getClass();
                            // The order id is boxed to an Integer for ChatIntents.createIntent,
                            // with null as the third argument.
                            homeFragment.startActivity(ChatIntents.createIntent(requireActivity, Integer.valueOf(d), null));
                        }
                        break;
                    }
                    case 8: {
                        final HomeView view = (HomeView) homePresenter.view;
                        if (view != null) {
                            final int d = orderMini.getId();
                            ((HomeFragment) view).openOrderEdit(d, action);
                        }
                        break;
                    }
                    case 9: {
                        final HomeView view = (HomeView) homePresenter.view;
                        if (view != null) {
                            final int d = orderMini.getId();
                            ((HomeFragment) view).openOrderEdit(d, action);
                        }
                        break;
                    }
                    // Only the tracking above runs for this action.
                    case 10:
                        break;
                    // Ordinals past 10 land here after being tracked, and this path returns null
                    // instead of Unit.INSTANCE.
                    default: {
                        io.sentry.util.k_2.b();
                        return null;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1, 5, 6 and 7 behave the same: product and event properties, both required
                // non-null, go to the presenter's impression handler.
                final Product product = (Product) o;
                final EventProperties eventProperties = (EventProperties) o2;
                product.getClass();
                eventProperties.getClass();
                ((HomePresenter) fragment.requirePresenter()).onProductImpression(product, eventProperties);
                return Unit.INSTANCE;
            }
            case 2: {
                // For kinds 2 and 3 the second argument takes the title position and the first the
                // API path position, the order HomeCallback uses for banners; the id is null and
                // the source VIEW_MORE.
                final String s = (String) o;
                final String s2 = (String) o2;
                s.getClass();
                s2.getClass();
                ((HomePresenter) fragment.requirePresenter())
                        .onHomeSectionClicked(null, s2, s, HomeSectionClickEvent.Source.VIEW_MORE);
                return Unit.INSTANCE;
            }
            case 3: {
                final String s3 = (String) o;
                final String s4 = (String) o2;
                s3.getClass();
                s4.getClass();
                ((HomePresenter) fragment.requirePresenter())
                        .onHomeSectionClicked(null, s4, s3, HomeSectionClickEvent.Source.VIEW_MORE);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer) o).getClass();
                // Only the Integer is null-checked; a null origin passes the cast.
                final Draft.Origin origin = (Draft.Origin) o2;
                final HomePresenter homePresenter2 = (HomePresenter) fragment.requirePresenter();
                // The DraftEvent is recorded even when no view is attached.
                homePresenter2.dependencies.tracker.track(new DraftEvent(2));
                final HomeView view = (HomeView) homePresenter2.view;
                if (view != null) {
                    final Fragment homeFragment = (HomeFragment) view;
                    final Context requireContext = homeFragment.requireContext();
                    requireContext.getClass();
                    final FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
                    childFragmentManager.getClass();
                    // The context and child fragment manager, both null-checked, are handed to
                    // a_2.J.
                    android.support.v4.media.session.a_2.J(requireContext, childFragmentManager);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final Product product2 = (Product) o;
                final EventProperties eventProperties2 = (EventProperties) o2;
                product2.getClass();
                eventProperties2.getClass();
                ((HomePresenter) fragment.requirePresenter()).onProductImpression(product2, eventProperties2);
                return Unit.INSTANCE;
            }
            case 6: {
                final Product product3 = (Product) o;
                final EventProperties eventProperties3 = (EventProperties) o2;
                product3.getClass();
                eventProperties3.getClass();
                ((HomePresenter) fragment.requirePresenter()).onProductImpression(product3, eventProperties3);
                return Unit.INSTANCE;
            }
            case 7: {
                final Product product4 = (Product) o;
                final EventProperties eventProperties4 = (EventProperties) o2;
                product4.getClass();
                eventProperties4.getClass();
                ((HomePresenter) fragment.requirePresenter()).onProductImpression(product4, eventProperties4);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind not matched above ends here, with the arguments in the opposite order
                // from kinds 2 and 3: the first takes the title position, the second the API path,
                // with source TITLE.
                final String s5 = (String) o;
                final String s6 = (String) o2;
                s5.getClass();
                s6.getClass();
                ((HomePresenter) fragment.requirePresenter())
                        .onHomeSectionClicked(null, s5, s6, HomeSectionClickEvent.Source.TITLE);
                return Unit.INSTANCE;
            }
        }
    }
}

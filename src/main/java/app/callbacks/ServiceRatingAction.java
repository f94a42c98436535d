/*
 * Turns the service-rating screen's buttons and events into Function0 callbacks, each bound to one
 * ServiceRatingFragment and a kind that picks what invoke does. Most kinds run a presenter step
 * (goBack or finish) behind the fragment's double-tap blocker. Kind 1 sends two analytics events
 * and opens the chat prefilled with the order and rating. Kind 2 adds the next step and shows a
 * text field whose callbacks lead back into this class and ServiceRatingCallback. Kinds 6 and 8
 * only hand the blocker a new action of kind 1 or 2.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

import chat.ChatIntents;

import es.bridavia.tienda.analytics.events.click.ChatSource;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.view.fragment.SaveTextFragment;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.modules.customersupport.activity.ChatActivity;
import es.bridavia.tienda.modules.section.SectionSwitchFunction;
import es.bridavia.tienda.modules.servicerating.ServiceRatingPresenter;
import es.bridavia.tienda.modules.servicerating.ServiceRatingView;
import es.bridavia.tienda.modules.servicerating.fragment.ServiceRatingFragment;

import events.ChatClickEvent;
import analytics.events.ServiceRatingAcmoChatClickEvent;

import java.util.Collection;

import kotlin.Unit;

import scheduling.DelayedActions;
import kotlin.collections.CollectionsKt;

/**
 * Consolidated Function0 — ServiceRatingFragment-only callbacks.
 */
public final class ServiceRatingAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the case in invoke. Kinds 0, 3, 4 and 9 go back, and 5, 7 and any value outside 0 to
     * 9 finish. Kind 1 opens the chat, 2 opens the comment field, and 6 and 8 install a callback
     * on the blocker.
     */
    public final int kind;
    public final ServiceRatingFragment fragment;

    public ServiceRatingAction(final ServiceRatingFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
         
            case 0: {
                final var blocker = fragment.getDoubleTapBlocker();
                // The step runs only when the blocker is unlocked. It is locked before goBack, so
                // a second tap that arrives meanwhile sees locked and does nothing. The blocker is
                // then passed to DelayedActions.schedule with its pendingJobs and a 700 ms delay.
                if (!blocker.locked) { blocker.locked = true;
                    ((ServiceRatingPresenter) fragment.getPresenter()).goBack();
                    DelayedActions.schedule(blocker, blocker.pendingJobs, 700L);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final var presenter = (ServiceRatingPresenter) fragment.getPresenter();
                final PresenterDependencies dependencies = presenter.dependencies;
                // The rating event is tracked before the chat click event, and both are sent even
                // when no view is attached.
                dependencies.apiClient.track(new ServiceRatingAcmoChatClickEvent(presenter.getRating()));
                // Passes each selected choice through SectionSwitchFunction(1) and joins the
                // results with " > ", with no prefix, postfix or limit (-1), so "..." never
                // appears. If two choices map to A and B, the path is "A > B".
                String path = CollectionsKt.joinToString((Iterable) presenter.getRating().getSelectedChoices(), " > ", "", "", -1, "...", new SectionSwitchFunction(1));
                int orderId = presenter.getRating().getOrderId();
                // Chat message: order id, chosen path and the customer's comment
                String message = androidx.privacysandbox.ads.adservices.java.internal.a_2.y(presenter.getRating().getComment(), "\"", new StringBuilder("Id pedido: ").append(orderId).append("\n\n\"").append(path).append("\"\n\n\""));
                dependencies.apiClient.track(new ChatClickEvent(ChatSource.SERVICE_RATING, 3));
                final var view = (ServiceRatingView) presenter.view;
                // A presenter with no view skips opening the chat.
                if (view != null) {
                    int viewOrderId = presenter.getRating().getOrderId();
                    // The view must be a ServiceRatingFragment or the cast fails. requireActivity
                    // throws IllegalStateException if the fragment is not attached.
                    final Fragment f = (ServiceRatingFragment) view;
                    boolean chatActive = ChatActivity.isActive;
                    final var activity = f.requireActivity();
                    f.startActivity(ChatIntents.createIntent(activity, Integer.valueOf(viewOrderId), message));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final var presenter2 = (ServiceRatingPresenter) fragment.getPresenter(); final var steps2 = (Collection) presenter2.steps;
                final var next = presenter2.nextStep();
                // CollectionsKt.plus returns a new list with next at the end, so steps is replaced
                // rather than changed in place. This happens even when the view is null.
                presenter2.steps = CollectionsKt.plus(steps2, next);
                final var view = (ServiceRatingView) presenter2.view;
                if (view != null) { final var f = (ServiceRatingFragment) view;
                    final SaveTextFragment frag = com.bumptech.glide.i.s(es.bridavia.tienda.R.string.service_rating_text_field_title, 400, "");
                    // Values from onCharCountChanged go to ServiceRatingCallback kind 1, which
                    // calls selectChoice(0, text) behind the blocker. Clearing the text runs kind
                    // 3 of this class, a guarded goBack.
                    frag.onCharCountChanged = new ServiceRatingCallback(f, 1);
                    frag.onTextCleared = new ServiceRatingAction(f, 3);
                    ViewExtensions.afterEnter(frag);
                    f.replaceMainFragment(frag, "es.bridavia.tienda.common.view.fragment.SaveTextFragment");
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final var blocker = fragment.getDoubleTapBlocker();
                if (!blocker.locked) { blocker.locked = true;
                    ((ServiceRatingPresenter) fragment.getPresenter()).goBack();
                    DelayedActions.schedule(blocker, blocker.pendingJobs, 700L);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final var blocker = fragment.getDoubleTapBlocker();
                if (!blocker.locked) { blocker.locked = true;
                    ((ServiceRatingPresenter) fragment.getPresenter()).goBack();
                    DelayedActions.schedule(blocker, blocker.pendingJobs, 700L);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final var blocker = fragment.getDoubleTapBlocker();
                if (!blocker.locked) { blocker.locked = true;
                    ((ServiceRatingPresenter) fragment.getPresenter()).finish();
                    DelayedActions.schedule(blocker, blocker.pendingJobs, 700L);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Only stores a kind-1 action on the blocker; the chat is not opened here.
                fragment.getDoubleTapBlocker().setCallback(new ServiceRatingAction(fragment, 1)); return Unit.INSTANCE;
            }
            case 7: {
                final var blocker = fragment.getDoubleTapBlocker();
                if (!blocker.locked) { blocker.locked = true;
                    ((ServiceRatingPresenter) fragment.getPresenter()).finish();
                    DelayedActions.schedule(blocker, blocker.pendingJobs, 700L);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                fragment.getDoubleTapBlocker().setCallback(new ServiceRatingAction(fragment, 2)); return Unit.INSTANCE;
            }
            case 9: {
                final var blocker = fragment.getDoubleTapBlocker();
                if (!blocker.locked) { blocker.locked = true;
                    ((ServiceRatingPresenter) fragment.getPresenter()).goBack();
                    DelayedActions.schedule(blocker, blocker.pendingJobs, 700L);
                }
                return Unit.INSTANCE;
            }

            // Reached for any kind outside 0 to 9 and behaves like kinds 5 and 7.
            default: {
                final var blocker = fragment.getDoubleTapBlocker();
                if (!blocker.locked) {
                    blocker.locked = true;
                    ((ServiceRatingPresenter) fragment.getPresenter()).finish();
                    DelayedActions.schedule(blocker, blocker.pendingJobs, 700L);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Delivers values from the service-rating screen, either a choice id or typed text, to
 * ServiceRatingPresenter.selectChoice. Each call is guarded by the fragment's double-tap blocker.
 * Kind picks how the value is read and whether an analytics event is sent first.
 */
package app.callbacks;

import es.bridavia.tienda.modules.servicerating.ServiceRatingPresenter;
import es.bridavia.tienda.modules.servicerating.fragment.ServiceRatingFragment;

import analytics.events.ScreenActionEvent;

import kotlin.Unit;

import scheduling.DelayedActions;

/**
 * Consolidated Function1<T, Unit> — ServiceRatingFragment-only callbacks.
 */
public final class ServiceRatingCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ServiceRatingFragment fragment;

    public ServiceRatingCallback(final ServiceRatingFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (kind) {
            case 0: {
                // value must be a non-null Integer: unboxing null throws NullPointerException, and
                // any other type throws ClassCastException.
                int choiceId = (Integer) value; final var blocker = fragment.getDoubleTapBlocker();
                // While blocker.locked is true, further input is dropped. busy is set before the
                // presenter call, and the blocker is handed to DelayedActions with a 700 ms delay.
                if (!blocker.locked) { blocker.locked = true;
                    ((ServiceRatingPresenter) fragment.getPresenter()).selectChoice(choiceId, null);
                    DelayedActions.schedule(blocker, blocker.pendingJobs, 700L);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) value; final var blocker = fragment.getDoubleTapBlocker();
                if (!blocker.locked) { blocker.locked = true;
                    ((ServiceRatingPresenter) fragment.getPresenter()).selectChoice(0, text);
                    DelayedActions.schedule(blocker, blocker.pendingJobs, 700L);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String text = (String) value; final var blocker = fragment.getDoubleTapBlocker();
                if (!blocker.locked) { blocker.locked = true;
                    final var presenter = (ServiceRatingPresenter) fragment.getPresenter();
                    // The ScreenActionEvent is tracked inside the guard, so a tap dropped by the
                    // blocker sends no event. It goes out before the choice is selected.
                    presenter.dependencies.apiClient.track(new ScreenActionEvent(16));
                    presenter.selectChoice(0, text);
                    DelayedActions.schedule(blocker, blocker.pendingJobs, 700L);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 acts like case 0.
            default: {
                int choiceId = (Integer) value; final var blocker = fragment.getDoubleTapBlocker();
                if (!blocker.locked) { blocker.locked = true;
                    ((ServiceRatingPresenter) fragment.getPresenter()).selectChoice(choiceId, null);
                    DelayedActions.schedule(blocker, blocker.pendingJobs, 700L);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

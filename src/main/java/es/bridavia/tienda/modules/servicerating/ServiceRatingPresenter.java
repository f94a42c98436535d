/*
 * Runs a multi-step service rating flow, keeping the visited steps in a list whose last entry is
 * the step on screen. onLoad shows the current step. showStep picks and configures a fragment for
 * that step's layout and wires its callbacks back to the hosting ServiceRatingFragment.
 * selectChoice sends the chosen answer to the repository, and failures come back through
 * ServiceRatingErrorHandler to handleError3. A Gone result there, like a COMPLETED step, replaces
 * the list with the next step. goBack drops a step or closes the screen, and saveState and
 * restoreState carry the id and step list across recreation.
 */
package es.bridavia.tienda.modules.servicerating;

import analytics.events.ScreenActionEvent;
import analytics.events.ServiceRatingClickEvent;
import analytics.events2.ServiceRatingViewEvent;

import app.callbacks.ChoiceListFragment;
import app.callbacks.ServiceRatingAction;
import app.callbacks.ServiceRatingCallback;
import ratingui.ServiceRatingDoneFragment;
import app.callbacks.ServiceRatingMoodFragment;
import app.callbacks.ServiceRatingOpenTextFragment;
import app.callbacks.ServiceRatingThankYouFragment;
import app.model.rating.ServiceRating;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.servicerating.ServiceRatingStep;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.servicerating.fragment.ServiceRatingFragment;
import es.bridavia.tienda.repository.servicerating.ServiceRatingRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.slf4j.helpers.i;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;

public final class ServiceRatingPresenter extends BasePresenter {
    public String serviceRatingId;
    public final ServiceRatingRepository repository;
    /**
     * Visited steps, with the current one last; currentStep throws NoSuchElementException when
     * this list is empty.
     */
    public List steps;

    public ServiceRatingPresenter(String serviceRatingId, ServiceRatingStep currentStep, ServiceRatingRepository repository, PresenterDependencies dependencies) {
        super(dependencies);
        repository.getClass();
        dependencies.getClass();
        this.serviceRatingId = serviceRatingId;
        this.repository = repository;
        // The list starts from the step given at construction.
        this.steps = i.y(currentStep);
    }

    @Override
    public final Serializable saveState() {
        return new ServiceRatingSavedState(serviceRatingId, steps);
    }

    @Override
    public final void restoreState(Serializable state) {
        // Anything that is not a ServiceRatingSavedState, including null, is ignored, so the
        // values from the constructor stay in place.
        ServiceRatingSavedState serviceRatingSavedState = state instanceof ServiceRatingSavedState ? (ServiceRatingSavedState) state : null;
        if (serviceRatingSavedState != null) {
            serviceRatingId = serviceRatingSavedState.getToken();
            steps = serviceRatingSavedState.getStepList();
        }
    }

    @Override
    public final void onLoad() {
        showStep(currentStep());
    }

    /**
     * The index i selects from the current step's choices, so it must be within that list or get
     * throws IndexOutOfBoundsException.
     */
    public final void selectChoice(int i, String comment) {
        ServiceRatingStep.Choice choice = (ServiceRatingStep.Choice) currentStep().getChoices().get(i);
        dependencies.analytics.track(new ServiceRatingClickEvent(choice, comment));
        // The request names the current step, this rating's id and the chosen option's id, with
        // the free-text comment.
        ServiceRating serviceRating = new ServiceRating(currentStep().getId(), serviceRatingId, Integer.valueOf(choice.getId()), comment);
        Flow request = repository.editServiceRating(serviceRating);
        // The onStart hook runs before the edit request is sent, and errors go through
        // ServiceRatingErrorHandler variant 1 to handleError3.
        Flow flow = FlowKt.onStart(request, new ServiceRatingPresenter$editServiceRatingWithChoice$1(this, null));
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(flow, new ServiceRatingPresenter$editServiceRatingWithChoice$2(this, null), 6),
                dependencies.dispatcher, new ServiceRatingErrorHandler(this, 1)), scope);
    }

    /** The rating as it stands: its current step (order, answers so far, feedback). */
    public final ServiceRatingStep getRating() {
        return currentStep();
    }

    public final ServiceRatingStep nextStep() {
        return ServiceRatingStep.next(currentStep());
    }

    public final ServiceRatingStep currentStep() {
        return (ServiceRatingStep) CollectionsKt.last(steps);
    }

    public final void handleError3(ResultException error) {
        ServiceRatingView loadingView = (ServiceRatingView) super.view;
        if (loadingView != null) {
            ((BaseMvpFragment) loadingView).hideLoadingDialog();
        }
        // A Gone error replaces the whole step list with the step after the current one, so the
        // history is cleared and the view is asked to show that new step.
        if (error instanceof ResultException.Gone) {
            steps = i.y(nextStep());
            ServiceRatingView view = (ServiceRatingView) super.view;
            if (view != null) {
                ((ServiceRatingFragment) view).showServiceRatingStep();
                return;
            }
            return;
        }
        // Every other error falls through to the base presenter's generic handling, after the
        // loading dialog has been hidden.
        super.handleError(error);
    }

    public final void finish() {
        ServiceRatingView ratingView = (ServiceRatingView) super.view;
        if (ratingView != null) {
            ServiceRatingFragment fragment = (ServiceRatingFragment) ratingView;
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // -1 is Activity.RESULT_OK, set before finish so the calling screen sees a
                // successful result.
                activity.setResult(-1);
            }
            Activity activity2 = fragment.getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
        }
    }

    public final void goBack() {
        // Back is ignored while a THANK_YOU step is on top; an empty list still goes through and
        // closes the screen.
        if (steps.isEmpty() || ((ServiceRatingStep) CollectionsKt.last(steps)).getLayout() != ServiceRatingStep.Layout.THANK_YOU) {
            // drop(steps, 1) removes the first entry; for example [A, B] becomes [B], and [A]
            // becomes empty.
            steps = CollectionsKt.drop(steps, 1);
            boolean empty = steps.isEmpty();
            if (empty) {
                // Once no steps remain, an exit action is tracked and the host activity is
                // finished instead of popping a fragment.
                dependencies.analytics.track(new ScreenActionEvent(14));
                ServiceRatingView view = (ServiceRatingView) super.view;
                if (view != null) {
                    Activity activity = ((ServiceRatingFragment) view).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            } else {
                if (empty) {
                    io.sentry.util.k_2.b();
                    return;
                }
                ServiceRatingView view2 = (ServiceRatingView) super.view;
                if (view2 != null) {
                    ServiceRatingFragment serviceRatingFragment = (ServiceRatingFragment) view2;
                    FragmentManager childFragmentManager = serviceRatingFragment.getChildFragmentManager();
                    childFragmentManager.getClass();
                    // With steps still left, the child back stack is popped so the previous step's
                    // fragment comes back.
                    childFragmentManager.popBackStack();
                }
            }
        }
    }

    public final void showStep(ServiceRatingStep step) {
        // The view event is tracked for every step, even when no view is attached and nothing is
        // shown.
        dependencies.analytics.track(new ServiceRatingViewEvent(step));
        switch (step.getLayout()) {
            case CHOICE: {
                ServiceRatingView ratingView = (ServiceRatingView) super.view;
                if (ratingView != null) {
                    String title = step.getTitle();
                    Iterable choices = step.getChoices();
                    // Labels are copied in choice order, so position i on screen matches
                    // choices.get(i) in selectChoice; capacity is the choice count when it is a
                    // collection, otherwise 10.
                    Collection choiceTexts = new ArrayList(CollectionsKt.collectionSizeOrDefault(choices, 10));
                    for (Object choice : choices) {
                        choiceTexts.add(((ServiceRatingStep.Choice) choice).getLabel());
                    }
                    ServiceRatingFragment fragment = (ServiceRatingFragment) ratingView;
                    // A null title throws NullPointerException here before any fragment is built.
                    title.getClass();
                    ChoiceListFragment choiceListFragment = new ChoiceListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EXTRA_TITLE", title);
                    bundle.putStringArrayList("EXTRA_CHOICE_LIST", new ArrayList(choiceTexts));
                    choiceListFragment.setArguments(bundle);
                    // The picked choice and the close action are routed to the hosting fragment
                    // through the callback and action objects.
                    choiceListFragment.onChoiceSelected = new ServiceRatingCallback(fragment, 3);
                    choiceListFragment.onClose = new ServiceRatingAction(fragment, 0);
                    ViewExtensions.setEnterTransitionEnd(choiceListFragment);
                    fragment.replaceMainFragment(choiceListFragment, "ag.e");
                    return;
                }
                return;
            }
            case MOOD: {
                ServiceRatingView ratingView = (ServiceRatingView) super.view;
                if (ratingView != null) {
                    ServiceRatingFragment fragment = (ServiceRatingFragment) ratingView;
                    String title = step.getTitle();
                    String subtitle = step.getSubtitle();
                    title.getClass();
                    ServiceRatingMoodFragment serviceRatingMoodFragment = new ServiceRatingMoodFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRA_TITLE", title);
                    bundle.putString("EXTRA_SUBTITLE", subtitle);
                    serviceRatingMoodFragment.setArguments(bundle);
                    serviceRatingMoodFragment.onMoodSelected = new ServiceRatingCallback(fragment, 0);
                    serviceRatingMoodFragment.onDismiss = new ServiceRatingAction(fragment, 4);
                    // Enter from the bottom edge (Gravity.BOTTOM)
                    androidx.transition.Transition transition = new androidx.transition.Slide(80);
                    // The mood screen slides in over 300 ms instead of using the shared
                    // enter-transition helper that the other steps use.
                    transition.setDuration(300L);
                    serviceRatingMoodFragment.setEnterTransition(transition);
                    fragment.replaceMainFragment(serviceRatingMoodFragment, "ag.m");
                    return;
                }
                return;
            }
            case TEXT: {
                ServiceRatingView ratingView = (ServiceRatingView) super.view;
                if (ratingView != null) {
                    String title = step.getTitle();
                    String subtitle = step.getSubtitle();
                    ServiceRatingFragment fragment = (ServiceRatingFragment) ratingView;
                    title.getClass();
                    ServiceRatingOpenTextFragment serviceRatingOpenTextFragment = new ServiceRatingOpenTextFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("EXTRA_TITLE", title);
                    bundle.putString("EXTRA_SUBTITLE", subtitle);
                    serviceRatingOpenTextFragment.setArguments(bundle);
                    serviceRatingOpenTextFragment.onBack = new ServiceRatingAction(fragment, 8);
                    serviceRatingOpenTextFragment.onSkip = new ServiceRatingAction(fragment, 9);
                    // This step can report going back, skipping and each change to the comment
                    // text.
                    serviceRatingOpenTextFragment.onCommentChanged = new ServiceRatingCallback(fragment, 2);
                    ViewExtensions.setEnterTransitionEnd(serviceRatingOpenTextFragment);
                    fragment.replaceMainFragment(serviceRatingOpenTextFragment, "ag.o");
                    return;
                }
                return;
            }
            case THANK_YOU: {
                // A THANK_YOU step with actions gets the done screen with both finish and close
                // callbacks; without actions it gets the plain thank-you screen with finish only.
                boolean h = step.hasActions();
                if (h) {
                    ServiceRatingView ratingView = (ServiceRatingView) super.view;
                    if (ratingView != null) {
                        ServiceRatingFragment fragment = (ServiceRatingFragment) ratingView;
                        ServiceRatingDoneFragment serviceRatingDoneFragment = new ServiceRatingDoneFragment();
                        serviceRatingDoneFragment.onFinished = new ServiceRatingAction(fragment, 5);
                        serviceRatingDoneFragment.onClose = new ServiceRatingAction(fragment, 6);
                        ViewExtensions.setEnterTransitionEnd(serviceRatingDoneFragment);
                        fragment.replaceMainFragment(serviceRatingDoneFragment, "ag.r");
                        return;
                    }
                    return;
                } else if (!h) {
                    ServiceRatingView ratingView = (ServiceRatingView) super.view;
                    if (ratingView != null) {
                        ServiceRatingFragment fragment = (ServiceRatingFragment) ratingView;
                        ServiceRatingThankYouFragment serviceRatingThankYouFragment = new ServiceRatingThankYouFragment();
                        serviceRatingThankYouFragment.onFinished = new ServiceRatingAction(fragment, 10);
                        ViewExtensions.setEnterTransitionEnd(serviceRatingThankYouFragment);
                        fragment.replaceMainFragment(serviceRatingThankYouFragment, "ag.p");
                        return;
                    }
                    return;
                } else {
                    io.sentry.util.k_2.b();
                    return;
                }
            }
            case COMPLETED: {
                // A COMPLETED step never shows a fragment of its own; it replaces the list with
                // the step after it and asks the view to show that one.
                steps = i.y(nextStep());
                ServiceRatingView view = (ServiceRatingView) super.view;
                if (view != null) {
                    ((ServiceRatingFragment) view).showServiceRatingStep();
                    return;
                }
                return;
            }
            default:
                io.sentry.util.k_2.b();
                return;
        }
    }
}

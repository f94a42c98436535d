/*
 * Handles failures of ProfilePresenter requests by kind. Kind 0 ignores which error it got and
 * launches a coroutine in the presenter's scope to carry on the logout. Any other kind tracks a
 * flow event and shows a dialog in the fragment's child fragment manager on NotFound, and
 * otherwise passes the error to handleError.
 */
package es.bridavia.tienda.modules.profile;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import analytics.CompositeAnalyticsTracker;
import analytics.events.FlowEvent2;
import es.bridavia.tienda.analytics.events.view.AddressDialogNoServiceViewEvent;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.modules.profile.fragment.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ProfileResultHandler implements Function1 {
    public final int kind;
    public final ProfilePresenter presenter;

    public ProfileResultHandler(ProfilePresenter profilePresenter, int kind) {
        this.kind = kind;
        this.presenter = profilePresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ProfilePresenter profilePresenter = this.presenter;
        // Unchecked cast: a non-ResultException throws ClassCastException, and getClass() then
        // rejects null.
        ResultException exception = (ResultException) result;
        switch (kind) {
            case 0:
                exception.getClass();
                // The coroutine starts at once, with CoroutineStart.DEFAULT and no extra context,
                // and it is cancelled along with the presenter's scope.
                BuildersKt.launch(profilePresenter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfilePresenter$onLogoutConfirmed$handleResponse$1(profilePresenter, null));
                return unit;
            default:
                exception.getClass();
                boolean notFound = exception instanceof ResultException.NotFound;
                if (notFound) {
                    CompositeAnalyticsTracker analytics = profilePresenter.dependencies.analytics;
                    AddressDialogNoServiceViewEvent.Reason reason = AddressDialogNoServiceViewEvent.Reason.POSTAL_CODE;
                    FlowEvent2 event = new FlowEvent2();
                    // The event is tracked before the view check, so it is sent even with no view
                    // attached.
                    analytics.track(event);
                    ProfileView profileView = (ProfileView) profilePresenter.view;
                    if (profileView != null) {
                        ProfileFragment profileFragment = (ProfileFragment) profileView;
                        // requireContext throws IllegalStateException if the fragment is detached.
                        Context context = profileFragment.requireContext();
                        context.getClass();
                        FragmentManager fragmentManager = profileFragment.getChildFragmentManager();
                        fragmentManager.getClass();
                        io.sentry.config.a_2.Q(context, fragmentManager);
                        return unit;
                    }
                    return unit;
                }
                if (notFound) {
                    io.sentry.util.k_2.b();
                    return null;
                }
                // Every failure other than NotFound takes this path.
                profilePresenter.handleError(exception);
                return unit;
        }
    }
}

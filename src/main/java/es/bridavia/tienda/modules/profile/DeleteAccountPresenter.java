/*
 * Runs the account-deletion screen. It tracks analytics on start, when the confirm switch is
 * flipped and when delete is tapped, and it sends the removal request through the repository. When
 * the customer leaves the confirmation it finishes the host activity, without setting a result.
 * The request is a Flow launched in the presenter's scope, and its failures go to a kind-0
 * DeleteAccountResultHandler. The view is used only as an Android Fragment, so any attached view
 * must be one.
 */
package es.bridavia.tienda.modules.profile;

import analytics2.AnalyticsEvent;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.profile.DeleteAccountRepositoryImpl;

import session.SessionManager;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public final class DeleteAccountPresenter extends BasePresenter {
    public final DeleteAccountRepositoryImpl accountRepository;
    public final SessionManager tracker;

    public DeleteAccountPresenter(DeleteAccountRepositoryImpl deleteAccountRepositoryImpl, SessionManager sessionManager, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        // Calling getClass() on each argument throws NullPointerException for a null one, before
        // any field is assigned.
        deleteAccountRepositoryImpl.getClass();
        sessionManager.getClass();
        presenterDependencies.getClass();
        this.accountRepository = deleteAccountRepositoryImpl;
        this.tracker = sessionManager;
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onStart() {
        // This event is tracked on every start, whether or not a view is attached.
        this.dependencies.analytics.track(new AnalyticsEvent(6));
    }

    /** The delete button. */
    public final void requestDeleteAccount() {
        onDeleteButtonClicked();
    }

    /** The delete button, under the name the screen's button action calls. */
    public final void deleteAccount() {
        onDeleteButtonClicked();
    }

    /** The switch that confirms the customer understands: tracked each time it is flipped. */
    public final void setCheckAcceptText(boolean checked) {
        this.dependencies.analytics.track(new AnalyticsEvent(5));
    }

    /** Back from the confirmation screen: the request is in, this screen closes. */
    public final void onReportModalNavigation() {
        // The view is null while detached, and then nothing happens. The cast to Fragment throws
        // ClassCastException if the attached view is not a Fragment.
        DeleteAccountView deleteAccountView = (DeleteAccountView) this.view;
        if (deleteAccountView != null) {
            android.app.Activity activity = ((androidx.fragment.app.Fragment) deleteAccountView).getActivity();
            // getActivity() is null while the fragment is not attached to an activity, so finish()
            // is skipped then.
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public final void onDeleteButtonClicked() {
        PresenterDependencies presenterDependencies = this.dependencies;
        // The tap is tracked before the request is built, so it is counted even when the request
        // later fails.
        presenterDependencies.analytics.track(new AnalyticsEvent(3));
        Flow responseFlow = this.accountRepository.postRemovalRequest();
        DeleteAccountPresenter$onDeleteButtonClicked$1 loadAction = new DeleteAccountPresenter$onDeleteButtonClicked$1(this, null);
        // The onStart action runs before the first value is collected. The onCompletion action
        // runs after the flow ends, whether normally or with an error. The third action is handed
        // to ErrorHandlingFlow, which wraps both.
        Flow onLoading = FlowKt.onStart(responseFlow, loadAction);
        DeleteAccountPresenter$onDeleteButtonClicked$2 successAction = new DeleteAccountPresenter$onDeleteButtonClicked$2(this, null);
        Flow onSuccess = FlowKt.onCompletion(onLoading, successAction);
        DeleteAccountPresenter$onDeleteButtonClicked$3 errorAction = new DeleteAccountPresenter$onDeleteButtonClicked$3(this, null);
        ErrorHandlingFlow flowWithErrorHandling = new ErrorHandlingFlow(onSuccess, errorAction, 6);
        DeleteAccountResultHandler handleResponse = new DeleteAccountResultHandler(this, 0);
        // catchErrors passes failures to the shared errorHandler and to a kind-0
        // DeleteAccountResultHandler, which only calls handleError. launchIn starts collection in
        // this.scope, and the returned Job is not kept, so cancelling the scope is what stops it.
        FlowKt.launchIn(ViewExtensions.catchErrors(flowWithErrorHandling, presenterDependencies.errorHandler, handleResponse), this.scope);
    }
}

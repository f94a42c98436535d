/*
 * Shows the screen for a postal code with no service, loads the shops for that code and signs an
 * email up for the newsletter there. onStart puts the postal code into the title, then starts the
 * shop request in the presenter's scope with the two getClosestShop callbacks.
 * subscribeToNewsletter tracks the attempt, checks the email, and either shows an input error or
 * starts the subscription request with hooks around its start and end. Every view write casts the
 * view to NotifyMeFragment and reads its binding, so the attached view must be that fragment.
 */
package es.bridavia.tienda.modules.onboarding;

import app.dialogs.ResultConsumer;

import databinding.NotifyMeBinding;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.onboarding.NotifyMeRepository;

import analytics.events.FlowEvent;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.m_2;

import session.SessionManager;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;

public final class NotifyMePresenter extends BasePresenter<NotifyMeView> {
    public final SessionManager session;
    /**
     * Starts as the shared Kotlin empty list rather than null.
     */
    public List shops;
    public final NotifyMeRepository newsletterRepository;
    public final String postalCode;

    public NotifyMePresenter(String postalCode, SessionManager session, NotifyMeRepository newsletterRepository, PresenterDependencies dependencies) {
        super(dependencies);
        this.postalCode = postalCode;
        this.session = session;
        this.newsletterRepository = newsletterRepository;
        this.shops = EmptyList.INSTANCE;
    }

    @Override
    public void onStart() {
        // The view is null when nothing is attached; the title is then skipped, but the shop
        // request below is still started.
        NotifyMeView notifyMeView = (NotifyMeView) this.view;
        if (notifyMeView != null) {
            NotifyMeFragment fragment = (NotifyMeFragment) notifyMeView;
            ((NotifyMeBinding) fragment.binding).titleText
                    .setText(fragment.getString(R.string.no_available_postal_code_title, this.postalCode));
        }
        ErrorHandlingFlow errorHandlingFlow = new ErrorHandlingFlow(
                this.newsletterRepository.getShopListByPostalCode(this.postalCode),
                new NotifyMePresenter$getClosestShop$1(this, null),
                6);
        // Launched in this.scope, so collection of the shop results lasts only as long as that
        // scope.
        FlowKt.launchIn(new m_2(errorHandlingFlow, new NotifyMePresenter$getClosestShop$2(this, null)), this.scope);
    }

    public final void subscribeToNewsletter(String email) {
        NotifyMeView notifyMeView;
        PresenterDependencies dependencies = this.dependencies;
        // Tracked before validation, so blank and malformed emails are recorded too.
        dependencies.apiClient.track(new FlowEvent(email, this.postalCode, 4));
        boolean isValidEmail = StringsKt.isBlank(email) ? false : Pattern.compile("^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$").matcher(email).matches();
        if (isValidEmail) {
            // Clears any earlier error message before the request, so a corrected email no longer
            // shows the old error.
            NotifyMeView notifyMeView2 = (NotifyMeView) this.view;
            if (notifyMeView2 != null) {
                ((NotifyMeBinding) ((NotifyMeFragment) notifyMeView2).binding).emailInputLayout.setError(null);
            }
            // The start hook runs before the subscription request begins and the completion hook
            // after it ends, whether it succeeded or failed. Errors go through
            // dependencies.errorHandler and the ResultConsumer built on this presenter.
            FlowKt.launchIn(ViewExtensions.catchErrors(
                    new ErrorHandlingFlow(
                            FlowKt.onCompletion(FlowKt.onStart(this.newsletterRepository.subscribeToNewsletter(this.postalCode, email), new NotifyMePresenter$subscribeToNewsletter$1(this, null)), new NotifyMePresenter$subscribeToNewsletter$2(this, null)),
                            new NotifyMePresenter$subscribeToNewsletter$3(this, null),
                            6),
                    dependencies.errorHandler,
                    new ResultConsumer(this, 18)),
                    this.scope);
            return;
        }
        if (!isValidEmail) {
            if ((notifyMeView = (NotifyMeView) this.view) != null) {
                NotifyMeFragment fragment = (NotifyMeFragment) notifyMeView;
                ((NotifyMeBinding) fragment.binding).emailInputLayout.setError(fragment.getString(R.string.err_invalid_email));
            }
            return;
        }
        io.sentry.util.k_2.b();
    }
}

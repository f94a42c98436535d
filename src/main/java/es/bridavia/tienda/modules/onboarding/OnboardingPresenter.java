/*
 * Drives the onboarding screen where the user types a postal code. onStart only tracks a screen
 * view. checkIfPostalCodeIsValid tracks the input and checks it against the accepted ranges. A
 * valid code clears the input error and starts updatePostalCode in the presenter's scope, with a
 * start hook, a success handler and an error callback that are each given the presenter. The
 * handler and the error callback also get the code. An invalid code shows an error on the input
 * layout. View writes cast the view to OnboardingFragment.
 */
package es.bridavia.tienda.modules.onboarding;

import es.bridavia.tienda.databinding.FragmentOnboardingBinding;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.deeplink.DeeplinkHandlerRepository;
import es.bridavia.tienda.repository.onboarding.OnboardingRepository;

import analytics.events.SingleValueEvent;

import java.util.Map;
import java.util.regex.Pattern;


import analytics.events2.ScreenViewEvent;

import session.SessionManager;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;

public final class OnboardingPresenter extends BasePresenter<OnboardingView> {
    public final OnboardingRepository onboardingRepository;
    public final Map<String, String> deeplinkParams;
    public final DeeplinkHandlerRepository deeplinkRepository;
    public final SessionManager tracker;

    public OnboardingPresenter(Map<String, String> deeplinkParams, OnboardingRepository onboardingRepository, DeeplinkHandlerRepository deeplinkRepository, SessionManager tracker, PresenterDependencies dependencies) {
        super(dependencies);
        this.deeplinkParams = deeplinkParams;
        this.onboardingRepository = onboardingRepository;
        this.deeplinkRepository = deeplinkRepository;
        this.tracker = tracker;
    }

    @Override
    public void onStart() {
        this.dependencies.apiClient.track(new ScreenViewEvent(11));
    }

    public final void checkIfPostalCodeIsValid(String postalCode) {
        PresenterDependencies dependencies = this.dependencies;
        // Tracked before validation, so every typed value is recorded, valid or not.
        dependencies.apiClient.track(new SingleValueEvent(postalCode, 14, false, false));
        // Accepts postal codes from 01000 to 52999
        boolean isValidPostalCode = StringsKt.isBlank(postalCode) ? false : Pattern.compile("0[1-9][0-9]{3}|[1-4][0-9]{4}|5[0-2][0-9]{3}").matcher(postalCode).matches();
        if (isValidPostalCode) {
            OnboardingView onboardingView = (OnboardingView) this.view;
            if (onboardingView != null) {
                ((FragmentOnboardingBinding) ((OnboardingFragment) onboardingView).binding).postalCodeInputLayout.setError(null);
            }
            // The success handler and the error callback both receive the postal code, so each can
            // act on the exact value that was sent.
            FlowKt.launchIn(ViewExtensions.catchErrors(
                            new ErrorHandlingFlow(
                                    FlowKt.onStart(this.onboardingRepository.updatePostalCode(postalCode), new OnboardingPresenter$checkIfPostalCodeIsValid$1(this, null)),
                                    new OnboardingPresenter$checkIfPostalCodeIsValid$2(this, postalCode, null),
                                    6),
                            dependencies.errorHandler,
                            new com.algolia.client.configuration.internal.c_2(8, this, postalCode)),
                    this.scope);
            return;
        }
        if (!isValidPostalCode) {
            // With no view attached, an invalid code is dropped silently and nothing is shown.
            OnboardingView onboardingView2 = (OnboardingView) this.view;
            if (onboardingView2 != null) {
                OnboardingFragment onboardingFragment = (OnboardingFragment) onboardingView2;
                ((FragmentOnboardingBinding) onboardingFragment.binding).postalCodeInputLayout
                        .setError(onboardingFragment.getString(R.string.err_invalid_postal_code));
                return;
            }
            return;
        }
        io.sentry.util.k_2.b();
    }
}

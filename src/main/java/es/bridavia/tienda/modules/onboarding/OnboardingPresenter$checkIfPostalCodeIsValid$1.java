package es.bridavia.tienda.modules.onboarding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The start step of the postal code update in OnboardingPresenter.checkIfPostalCodeIsValid, under
 * the name the compiler gave it: shows the loading view.
 */
public final class OnboardingPresenter$checkIfPostalCodeIsValid$1 implements Function2 {
    public final OnboardingPresenter presenter;

    public OnboardingPresenter$checkIfPostalCodeIsValid$1(OnboardingPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        CheckPostalCodeShowLoadingKt.checkPostalCodeShowLoading(presenter);
        return Unit.INSTANCE;
    }
}

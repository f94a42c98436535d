package es.bridavia.tienda.modules.onboarding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The result step of the postal code update in OnboardingPresenter.checkIfPostalCodeIsValid, under
 * the name the compiler gave it: the accepted code goes on to the next screen
 * (CheckIfPostalCodeIsValid.kt).
 */
public final class OnboardingPresenter$checkIfPostalCodeIsValid$2 implements Function2 {
    public final OnboardingPresenter presenter;
    public final String postalCode;

    public OnboardingPresenter$checkIfPostalCodeIsValid$2(OnboardingPresenter presenter, String postalCode, Continuation continuation) {
        this.presenter = presenter;
        this.postalCode = postalCode;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        CheckIfPostalCodeIsValidKt.checkIfPostalCodeIsValid(presenter, postalCode);
        return Unit.INSTANCE;
    }
}

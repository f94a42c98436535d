/*
 * Presenter for the onboarding steps: it keeps the raw step list it is given at construction and
 * does no work when started.
 */
package es.bridavia.tienda.modules.onboarding;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;

import java.util.ArrayList;

public final class StepsPresenter extends BasePresenter<OnboardingStepView> {
    public final ArrayList steps;

    public StepsPresenter(ArrayList steps, PresenterDependencies dependencies) {
        super(dependencies);
        this.steps = steps;
    }

    @Override
    public void onStart() {
    }
}

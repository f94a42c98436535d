/*
 * Marker view type for onboarding steps, adding nothing to BaseView.
 */
package es.bridavia.tienda.modules.onboarding;

import es.bridavia.tienda.common.base.BaseView;

public interface OnboardingStepView extends BaseView {
}

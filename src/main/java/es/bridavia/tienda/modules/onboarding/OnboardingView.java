/*
 * Marker view type for the onboarding screen, adding nothing to BaseView.
 */
package es.bridavia.tienda.modules.onboarding;

import es.bridavia.tienda.common.base.BaseView;

public interface OnboardingView extends BaseView {
}

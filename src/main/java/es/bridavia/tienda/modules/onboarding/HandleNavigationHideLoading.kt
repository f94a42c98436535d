/*
 * Hides the onboarding loading indicator through the fragment binding and does nothing when the
 * view is null.
 */
package es.bridavia.tienda.modules.onboarding

import binding.FragmentOnboardingBinding
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment

internal fun OnboardingPresenter.handleNavigationHideLoading() {
    (view as OnboardingFragment?)?.let { (it.binding as FragmentOnboardingBinding).loading.hide() }
}

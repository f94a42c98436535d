/*
 * Shows the onboarding loading indicator when the product lookup starts and skips it if the view
 * is null.
 */
package es.bridavia.tienda.modules.onboarding

import binding.FragmentOnboardingBinding
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment

internal fun OnboardingPresenter.handleNavigationShowLoading() {
    (view as OnboardingFragment?)?.let { (it.binding as FragmentOnboardingBinding).loading.show() }
}

/*
 * Shows the onboarding loading indicator through the fragment binding and does nothing when no
 * view is attached.
 */
package es.bridavia.tienda.modules.onboarding

import binding.FragmentOnboardingBinding
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment

internal fun OnboardingPresenter.checkPostalCodeShowLoading() {
    (view as OnboardingFragment?)?.let { (it.binding as FragmentOnboardingBinding).loading.show() }
}

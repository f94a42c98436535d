/*
 * No-argument callback that asks the presenter's current view, when there is one, to run the
 * location settings check as an OnboardingFragment.
 */
package es.bridavia.tienda.modules.onboarding.fragment

import es.bridavia.tienda.modules.onboarding.OnboardingPresenter

internal class GpsPermissionListener(
    private val presenter: OnboardingPresenter
) : () -> Unit {
    override fun invoke() {
        (presenter.view as OnboardingFragment?)?.requestLocationSettings()
    }
}

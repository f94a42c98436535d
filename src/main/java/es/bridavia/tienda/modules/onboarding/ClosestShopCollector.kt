package es.bridavia.tienda.modules.onboarding

import android.view.animation.AnimationUtils
import animation.ViewAnimator
import binding.NotifyMeBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.model.onboarding.Shop
import es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment
import app.model.PaginatedList
import onboarding.ProgressVisibilityAction

/**
 * Handles a successful closest-shop response.
 *
 * Stores the result's shops in the [presenter]. If there are none the view is animated out,
 * otherwise the content view is faded in.
 */
internal class ClosestShopCollector(
    private val presenter: NotifyMePresenter
) {
    suspend operator fun invoke(result: PaginatedList<Shop>) {
        // The emptiness check below reads the stored list, so it must be assigned first.
        presenter.shops = result.results
        // An empty result animates the view out instead of fading content in; a null view skips
        // both.
        if (presenter.shops.isEmpty()) {
            (presenter.view as NotifyMeFragment?)?.animateOut()
        } else if (!presenter.shops.isEmpty()) {
            (presenter.view as NotifyMeFragment?)?.let { fragment ->
                ViewAnimator(
                    AnimationUtils.loadAnimation(fragment.context, R.anim.fade_in_medium),
                    fragment,
                    { ProgressVisibilityAction(fragment, 0).invoke() }
                ).start((fragment.binding as NotifyMeBinding).contentView)
            }
        }
    }
}

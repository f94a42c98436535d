/*
 * Bar with a single done button whose clicks go to ReviewChangesPresenter. initDependencies takes
 * every dependency from the parent ScreenComponent. The presenter's cart listener is registered
 * with its cart manager on resume and removed on pause.
 */
package es.bridavia.tienda.modules.cart.fragment

import F5.ScreenComponent
import G4.ReviewChangesBinding
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.fragment.BaseFragment
import es.bridavia.tienda.modules.cart.ReviewChangesPresenter
import es.bridavia.tienda.modules.cart.ReviewChangesView
import org.slf4j.helpers.f_2
import z4.ActionCallback

class ReviewChangesFragment :
    BaseFragment<ReviewChangesPresenter, ReviewChangesView, ReviewChangesBinding>(),
    ReviewChangesView {

    /**
     * Default completion callback; EditCategoryDetailActivity replaces it with a
     * NavigationCallback before adding this fragment.
     */
    var onCompleted: Function0<Unit> = ActionCallback(9)
    override fun configureView() {
        b_2.Q(this.binding.bReviewChangesDone, this.presenter::onReviewChangesClicked)
    }

    /**
     * Inflates without attaching and adds the root to parent itself when attach is true; the root
     * must be a ConstraintLayout, and a missing bReviewChangesDone throws a NullPointerException
     * carrying the resource name.
     */
    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ReviewChangesBinding> =
        {
                inflater, parent, attach ->

                val view = inflater.inflate(R.layout.fragment_review_changes, parent, false)
                if (attach) {
                    // parent must be non-null whenever attach is true.
                    parent!!.addView(view)
                }

                val adDeleteCartButton: AppCompatButton = f_2.s(R.id.bReviewChangesDone, view) as AppCompatButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(R.id.bReviewChangesDone)
                        )
                    )
                ReviewChangesBinding(view as ConstraintLayout, adDeleteCartButton)
        }

    override fun initDependencies() {
        // If no ScreenComponent is found, presenter, updates, screenFlag and tracker are not
        // assigned here.
        getParentComponent(ScreenComponent::class.java)?.let { parentComponent ->
            presenter =
                ReviewChangesPresenter(
                    parentComponent.module.appComponent.cartManager().also { b_2.g(it) },
                    parentComponent.module.appComponent.baseCart().also { b_2.g(it) }
                )
            updates = parentComponent.module.appComponent.updates().also { b_2.g(it) }
            screenFlag = parentComponent.module.appComponent.flag()
            tracker = parentComponent.module.appComponent.tracker().also { b_2.g(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // presenter must already have been assigned by initDependencies before this runs.
        presenter.cartManager.register(presenter.cartListener)
    }

    override fun onPause() {
        // Resume registers the listener again, so the cart holds it only while the bar is shown.
        presenter.cartManager.removeObserver(presenter.cartListener)
        super.onPause()
    }
}

/*
 * Runs the "notify me" step of onboarding. onAttachReady requires a "postal_code" argument and
 * builds a NotifyMePresenter from it and from session, repository and presenter dependencies taken
 * from the injected factory's singleton component. setupViews wires the send, closest-shops and
 * valid-postal-code buttons to NotifyMeClickListener instances that differ only by index. It also
 * lets the keyboard's Done action on the email field trigger index 0, the same listener as
 * btnSend.
 */
package es.bridavia.tienda.modules.onboarding.fragment

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import animation.ViewAnimator
import app.di.ComponentRefI0
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.setupToolbarClose
import es.bridavia.tienda.databinding.FragmentNotifyMeBinding
import es.bridavia.tienda.modules.onboarding.NotifyMePresenter
import es.bridavia.tienda.modules.onboarding.NotifyMeView
import es.bridavia.tienda.repository.onboarding.NotifyMeRepository
import onboarding.NotifyMeClickListener
import onboarding.NotifyMeHiltFragment
import onboarding.ProgressVisibilityAction
import session.SessionManager
import javax.inject.Inject

class NotifyMeFragment :
    NotifyMeHiltFragment<NotifyMePresenter, NotifyMeView, FragmentNotifyMeBinding>(), NotifyMeView {
    @Inject
    lateinit var factory: ComponentRefI0

    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentNotifyMeBinding> =
        FragmentNotifyMeBinding::inflate

    override fun onAttachReady() {
        // requireArguments throws IllegalStateException when there are no arguments, and
        // requireNotNull throws IllegalArgumentException when the postal code is absent.
        val postalCode = requireNotNull(requireArguments().getString("postal_code"))
        val singletonComponent = factory.parent.singletonComponent
        presenter = NotifyMePresenter(postalCode,
            singletonComponent.sessionManagerProvider.get() as SessionManager,
            singletonComponent.notifyMeRepositoryProvider.get() as NotifyMeRepository,
            singletonComponent.presenterDependenciesProvider.get() as PresenterDependencies)
    }

    override fun setupViews() {
        setupToolbarClose(binding.layoutToolbar.toolbar, null)
        // Indices 0, 1 and 2 pick the listener's behaviour for btnSend, btnClosestShops and
        // btnEnterWithValidPostalCode.
        binding.btnSend.setOnClickListener(NotifyMeClickListener(this, 0))
        binding.etEmail.setOnEditorActionListener(app.profile.EditorActionListener2(this, 1))
        binding.btnClosestShops.setOnClickListener(NotifyMeClickListener(this, 1))
        binding.btnEnterWithValidPostalCode.setOnClickListener(NotifyMeClickListener(this, 2))
        // Action id 6 is EditorInfo.IME_ACTION_DONE. Returning true consumes it; any other action
        // returns false and gets the default handling.
        binding.etEmail.setOnEditorActionListener { textView: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == 6) {
                NotifyMeClickListener(this, 0).onClick(textView)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Uses context rather than requireContext, so the animation is loaded with whatever context
     * the fragment has at call time.
     */
    fun animateOut() {
        // The closest-shops view is hidden only once btnClosestShops has finished fading out, so
        // hiding it never cuts the animation short.
        ViewAnimator(
            AnimationUtils.loadAnimation(context, R.anim.fade_out_medium),
            this,
            onAnimationEnd = { ProgressVisibilityAction(this, 1).invoke() }
        ).start(binding.btnClosestShops)
    }
}

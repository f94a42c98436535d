/*
 * Login screen: reads the email and LoginEntryPoint from its arguments and builds a LoginPresenter
 * with them and four dependencies from the singleton component. It then wires the continue and
 * forgot-password clicks, a clickable span inside the reCAPTCHA notice, and a help menu that opens
 * a support dialog.
 */
package es.bridavia.tienda.modules.login.fragment

import android.os.Build
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import di.LoginPresenterFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.ChatSource
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentLoginBinding
import es.bridavia.tienda.manager.session.LoginEntryPoint
import es.bridavia.tienda.modules.login.LoginPresenter
import es.bridavia.tienda.modules.login.LoginView
import caltavik.CaltaVikBaseFragment
import caltavik.LoginClickListener
import javax.inject.Inject
import app.ui.misc.VowelLinkSpan

class LoginFragment : CaltaVikBaseFragment<LoginPresenter, LoginView, FragmentLoginBinding>(), LoginView {

	companion object {
		/**
		 * LoginActivity and RegisterActivity use these keys both for their intent extras and for
		 * fragment arguments; IdentifyActivity writes the same "login_entry_point" literal.
		 */
		const val EXTRA_EMAIL = "email"
		const val EXTRA_LOGIN_ENTRY_POINT = "login_entry_point"
	}

	@Inject
	lateinit var factory: LoginPresenterFactory

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding =
        FragmentLoginBinding::inflate

	override fun onAttachReady() {
		val bundle = requireArguments()
		// Throws IllegalStateException if the email argument is absent; LoginActivity passes an
		// empty string rather than omitting it.
		val email = checkNotNull(bundle.getString(EXTRA_EMAIL))
		// As in IdentifyFragment, a missing entry point fails with IllegalStateException on API
		// 33+ and NullPointerException below.
		val loginEntryPoint = if (Build.VERSION.SDK_INT >= 33) {
			checkNotNull(bundle.getSerializable(EXTRA_LOGIN_ENTRY_POINT, LoginEntryPoint::class.java))
		} else {
			bundle.getSerializable(EXTRA_LOGIN_ENTRY_POINT) as LoginEntryPoint
		}

		val component = factory.provider.singletonComponent
		presenter = LoginPresenter(
            email,
			loginEntryPoint,
			component.cartDependenciesProvider.get(),
			component.recaptchaManagerProvider.get(),
			component.loginRepositoryProvider.get(),
			component.presenterDependenciesProvider.get()
		)
	}

	override fun setupViews() {
		setupToolbarBack(binding.layoutToolbar.toolbar as Toolbar, R.string.sign_in_hello)
		e_2.S(binding.etPassword)
		binding.btnContinue.setOnClickListener(LoginClickListener(this, 0))
		binding.tvForgotPassword.setOnClickListener(LoginClickListener(this, 1))

		val textSpanClick = getString(R.string.recaptcha_info_span)
		val textSpannableClick = SpannableStringBuilder(getString(R.string.recaptcha_info))

		// The span text must occur inside recaptcha_info in every translation; otherwise indexOf
		// returns -1 and setSpan rejects the resulting range. For a match at 20 of length 9, the
		// link covers 20 until 29, end exclusive.
		val init = textSpannableClick.indexOf(textSpanClick)
		val end = init + textSpanClick.length
		textSpannableClick.setSpan(VowelLinkSpan(this, 2), init, end, 0)
		binding.tvRecaptchaInfo.text = textSpannableClick
		// LinkMovementMethod lets the TextView deliver taps to clickable spans; without it the
		// link would not respond.
		binding.tvRecaptchaInfo.movementMethod = LinkMovementMethod.getInstance()
		binding.tvRecaptchaMoreInfo.movementMethod = LinkMovementMethod.getInstance()
	}

	override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
		menuInflater.inflate(R.menu.menu_help, menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return if (item.itemId == R.id.action_help) {
			val fragment = presenter.view as LoginFragment?
			if (fragment != null) {
				f_2.j0(ChatSource.LOGIN).show(fragment.parentFragmentManager, "es.bridavia.tienda.modules.customersupport.fragment.a")
			}
			true
		} else {
			super.onOptionsItemSelected(item)
		}
	}
}

/*
 * Identify screen: takes the LoginEntryPoint from its arguments and builds an IdentifyPresenter
 * from it and dependencies from the singleton component. It routes the continue button, keyboard
 * action, email edits and launcher results to IdentifyFragmentAction variants. The login and
 * register launchers are created as fields, so they exist from construction on. A help menu item
 * opens a support dialog.
 */
package es.bridavia.tienda.modules.login.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.f_2
import com.bumptech.glide.h_2
import di.IdentifyPresenterFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.ChatSource
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentIdentifyBinding
import es.bridavia.tienda.manager.session.LoginEntryPoint
import es.bridavia.tienda.modules.login.IdentifyPresenter
import es.bridavia.tienda.modules.login.IdentifyView
import caltavik.HiltIdentifyBaseFragment
import app.quantity.animation.InputEditorActionListener
import javax.inject.Inject
import app.contracts.LoginContract
import app.contracts.RegisterContract
import caltavik.IdentifyFragmentAction

class IdentifyFragment : HiltIdentifyBaseFragment<IdentifyPresenter, IdentifyView, FragmentIdentifyBinding>(), IdentifyView {

	companion object {

		/**
		 * Key for the activity's intent extra only; the fragment's own arguments use
		 * "login_entry_point", which IdentifyActivity writes.
		 */
		const val EXTRA_LOGIN_ENTRY_POINT = "EXTRA_LOGIN_ENTRY_POINT"
	}

	@Inject
	lateinit var factory: IdentifyPresenterFactory

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIdentifyBinding =
		FragmentIdentifyBinding::inflate

	val loginLauncher = h_2.J(this, LoginContract { IdentifyFragmentAction(this, 2).invoke() })

	val registerLauncher = h_2.J(this, RegisterContract { IdentifyFragmentAction(this, 3).invoke() })

	override fun onAttachReady() {
		val bundle = requireArguments()
		// Both branches fail fast without the argument: checkNotNull throws IllegalStateException,
		// and casting null to the non-null type throws NullPointerException.
		val loginEntryPoint = if (Build.VERSION.SDK_INT >= 33) {
			checkNotNull(bundle.getSerializable("login_entry_point", LoginEntryPoint::class.java))
		} else {
			bundle.getSerializable("login_entry_point") as LoginEntryPoint
		}

		val component = factory.provider.singletonComponent
		presenter = IdentifyPresenter(
			loginEntryPoint,
			component.identifyRepositoryProvider.get(),
			component.presenterDependenciesProvider.get()
		)
	}

	override fun setupViews() {
		setupToolbarBack(binding.layoutToolbar.toolbar as Toolbar, R.string.identify)
		// The button and the keyboard's editor action both run action 0, so either path takes the
		// same route.
		binding.btnContinue.setOnClickListener { IdentifyFragmentAction(this, 0).invoke() }
		binding.etEmail.editTextHolder.editText.setOnEditorActionListener(InputEditorActionListener(0) {
			IdentifyFragmentAction(this, 0).invoke()
		})
		// Runs action 1 on every text change, whatever the new text.
		binding.etEmail.setOnTextChangedListener { email, hasChange ->
			IdentifyFragmentAction(this, 1).invoke()
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
		menuInflater.inflate(R.menu.menu_help, menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return if (item.itemId == R.id.action_help) {
			// If the presenter holds no view, no dialog is shown, but the item is still consumed
			// by returning true.
			val fragment = presenter.view as IdentifyFragment?
			if (fragment != null) {
				f_2.j0(ChatSource.LOGIN).show(fragment.parentFragmentManager, "es.bridavia.tienda.modules.customersupport.fragment.a")
			}
			true
		} else {
			super.onOptionsItemSelected(item)
		}
	}
}

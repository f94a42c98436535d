/*
 * Runs the sign-up screen. It inflates the binding, sends the continue button, the password
 * keyboard action and the password focus change to RegisterFragmentAction with codes 0 and 1, and
 * registers a launcher whose OK result runs code 2. The presenter is built only in onAttachReady,
 * from the "email" and "login_entry_point" arguments and the injected factory's component
 * providers, so actions that read presenter depend on that having run first. The help menu item
 * shows a dialog from f_2.j0 for the LOGIN chat source.
 */
package es.bridavia.tienda.modules.login.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.di.RegisterPresenterFactory
import com.bumptech.glide.f_2
import com.bumptech.glide.h_2
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.ChatSource
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentRegisterBinding
import es.bridavia.tienda.manager.session.LoginEntryPoint
import es.bridavia.tienda.modules.login.RegisterPresenter
import es.bridavia.tienda.modules.login.RegisterView
import app.contracts.ResultOkContract
import caltavik.HiltRegisterBaseFragment
import caltavik.RegisterFragmentAction
import javax.inject.Inject

@AndroidEntryPoint
class RegisterFragment :
    HiltRegisterBaseFragment<RegisterPresenter, RegisterView, FragmentRegisterBinding>(),
    RegisterView
{
    @Inject
    lateinit var factory: RegisterPresenterFactory

    override val bindingInflater:
            (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegisterBinding = FragmentRegisterBinding::inflate

    // This is built as a field initializer, so it exists from construction, and its contract
    // callback runs action code 2.
    @JvmField val termsLauncher =
        h_2.J(this, ResultOkContract { RegisterFragmentAction(this, 2).invoke() })

    // Trims whitespace at both ends, so "  Ana " gives "Ana" and a blank name gives an empty
    // string.
    fun getTrimmedText(): String = binding.etName.text.trim().toString()

    override fun setupViews() {
        setupToolbarBack(
            binding.layoutToolbar.toolbar as Toolbar,
            R.string.sign_up_title
        )

        binding.etName.requestFocus()
        binding.btnContinue.setOnClickListener { RegisterFragmentAction(this, 0).invoke() }
        // This uses the same action code 0 as Continue, so the keyboard action on the password
        // field submits the same way the button does.
        val onPasswordDone = { RegisterFragmentAction(this, 0).invoke() }
        binding.passwordEditText.binding.editText
            .setOnEditorActionListener { _, _, _ ->
                onPasswordDone()
                // Returning true marks the editor action as consumed for every action id, so the
                // default keyboard handling does not run as well.
                true
            }
        binding.passwordEditText
            .setOnFocusedListener { RegisterFragmentAction(this, 1).invoke() }
    }

    override fun onAttachReady() {
        val bundle = requireArguments()
        // requireNotNull throws IllegalArgumentException if the "email" argument is missing.
        val email = requireNotNull(bundle.getString("email"))
        // From API 33 the typed getSerializable is used; older versions use the deprecated untyped
        // call with a cast, which also throws if the entry point is absent.
        val loginEntryPoint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(bundle.getSerializable("login_entry_point", LoginEntryPoint::class.java))
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("login_entry_point") as LoginEntryPoint
        }
        // The presenter's dependencies come straight from the injected component's providers
        val component = factory.parent.component
        presenter = RegisterPresenter(
            email,
            loginEntryPoint,
            component.sessionManagerProvider.get(),
            component.cartManagerProvider.get(),
            component.registerRepositoryProvider.get(),
            component.presenterDependenciesProvider.get()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_help -> {
                val registerView = presenter.view
                // If no view is attached to the presenter, the help tap does nothing.
                if (registerView != null) {
                    f_2.j0(ChatSource.LOGIN).show(
                        (registerView as RegisterFragment).parentFragmentManager,
                        "es.bridavia.tienda.modules.customersupport.fragment.a"
                    )
                }
            }
        }
        // This always returns the superclass result, even after the help item has been handled.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}

/*
 * Registration screen that reads an email and a login entry point from its arguments and builds a
 * RegisterPresenter from them plus repositories taken from the parent component. It then forwards
 * form input to that presenter. The continue button and the password field's editor action both
 * submit the trimmed names and the raw password. factory must be set and the arguments present
 * before createPresenter runs, or the lateinit access or the argument checks throw.
 */
package es.bridavia.tienda.modules.login.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import base.BaseFragment
import com.bumptech.glide.e_2
import databinding.FragmentRegisterNewBinding
import di.RegisterFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.ChatSource
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.manager.session.LoginEntryPoint
import es.bridavia.tienda.modules.login.RegisterPresenter
import es.bridavia.tienda.modules.login.RegisterView

class RegisterFragmentNew : BaseFragment<RegisterPresenter, RegisterView, FragmentRegisterNewBinding>(), RegisterView {
    lateinit var factory: RegisterFactory

    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegisterNewBinding =
        FragmentRegisterNewBinding::inflate

    /**
     * Each result delivered to this callback goes straight to presenter.onResult, so the presenter
     * must exist before any result arrives.
     */
    val launcher = e_2.L(this) { result -> presenter.onResult(result) }

    override fun getBindingInflater() = bindingInflater

    override fun createPresenter() {
        val bundle = requireArguments()
        // A missing email throws IllegalArgumentException here rather than letting the presenter
        // be built with null.
        val email = requireNotNull(bundle.getString("email"))
        // From API 33 the typed getSerializable overload is used. Older releases fall back to the
        // untyped call and a cast, which throws if the key is absent or holds another type.
        val entryPoint = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(bundle.getSerializable("login_entry_point", LoginEntryPoint::class.java))
        } else {
            bundle.getSerializable("login_entry_point") as LoginEntryPoint
        }
        val component = factory.parent.component
        presenter = RegisterPresenter(
            email,
            entryPoint,
            component.loginRepositoryProvider.get(),
            component.cartManagerProvider.get(),
            component.registerRepositoryProvider.get(),
            component.errorReporterProvider.get()
        )
    }

    override fun setupViews() {
        setupToolbarBack(binding.layoutToolbar.toolbar, R.string.sign_up_title)
        binding.etName.requestFocus()
        binding.btnContinue.setOnClickListener {
            presenter.onFieldsReady(name, lastName, password)
        }
        binding.passwordEditText.binding.textField.setOnEditorActionListener { _, _, _ ->
            presenter.onFieldsReady(name, lastName, password)
            // Returning true consumes the editor action, so the keyboard action key submits
            // exactly as the continue button does.
            true
        }
        binding.passwordEditText.setOnFocusedListener {
            presenter.onPasswordLeft()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            // Help is shown only while the presenter still holds a view, using that view's
            // parentFragmentManager.
            val registerView = presenter.view
            if (registerView != null) {
                e_2.H(ChatSource.LOGIN)
                    .show(
                        (registerView as RegisterFragmentNew).parentFragmentManager,
                        "es.bridavia.tienda.modules.customersupport.fragment.a"
                    )
            }
        }
        // The superclass result is returned whether or not the help item matched.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Surrounding whitespace is trimmed, so "  Ana " is sent as "Ana"; the password below is
     * passed untrimmed.
     */
    val name: String get() = binding.etName.text.trim().toString()
    val lastName: String get() = binding.etLastName.text.trim().toString()
    private val password: String get() = binding.passwordEditText.text
}

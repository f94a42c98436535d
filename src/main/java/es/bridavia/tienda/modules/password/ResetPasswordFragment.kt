/*
 * Shows the reset-password form. It builds its presenter from the token argument and the injected
 * component, and sends both the button and the keyboard action to one click handler. It also
 * offers a help menu. The handler checks the field locally and sends a reset request only for a
 * non-empty password rated LOW or HIGH. On success the screen closes, and errors go to the
 * presenter's error handler. onAttachReady has to assign presenter before any of those listeners
 * can fire, because the handler and the menu both read it.
 */
package es.bridavia.tienda.modules.password

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.dialogs.ResultConsumer
import com.bumptech.glide.f_2
import databinding.FragmentResetPasswordBinding
import di.PresenterFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.ChatSource
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import com.google.android.material.textfield.TextInputLayout
import es.bridavia.tienda.common.view.widgets.password.PasswordStrength
import es.bridavia.tienda.modules.order.ErrorHandlingFlow
import analytics.events.ScreenActionEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn

class ResetPasswordFragment : HiltFragment<ResetPasswordPresenter, ResetPasswordView, FragmentResetPasswordBinding>(), ResetPasswordView {
    @Inject
    lateinit var factory: PresenterFactory

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentResetPasswordBinding =
        FragmentResetPasswordBinding::inflate

    override fun onAttachReady() {
        // requireNotNull throws if the fragment is created without a "token" argument. The hosting
        // activity always passes one, which is empty when its intent had none.
        val token = requireNotNull(requireArguments().getString("token"))
        val component = factory.holder.component
        presenter =
            ResetPasswordPresenter(
                token,
                component.passwordRepositoryProvider.get(),
                component.dependenciesProvider.get()
            )
    }

    override fun setupViews() {
        ViewExtensions.setupToolbarClose(this, binding.toolbar.thirdView as Toolbar, R.string.reset_password_title)
        com.bumptech.glide.e_2.b0(binding.resetPasswordButton, ::onResetPasswordButtonClicked)
        binding.passwordEditText.setOnEditorActionListener(::onResetPasswordButtonClicked)
        binding.passwordEditText.setOnFocusChangeListener(com.google.android.material.datepicker.c_2(binding, 1))
    }

    private fun onResetPasswordButtonClicked() {
        val password = binding.passwordEditText.text
        // Only LOW and HIGH count as acceptable. For example, a non-empty password with any other
        // rating shows the strength indicator and returns without a request.
        val isStrengthValid = binding.passwordEditText.validator.strength.let {
            it == PasswordStrength.LOW || it == PasswordStrength.HIGH
        }
        val currentPresenter = presenter
        // The click is tracked before validation, so rejected attempts are counted too.
        currentPresenter.dependencies.analytics.track(ScreenActionEvent(12))
        val shouldResetPassword = isStrengthValid && password.isNotEmpty()
        // An empty field takes precedence: it gets only the empty-field error and never the
        // strength display, even though its strength is also checked.
        if (password.isEmpty()) {
            (currentPresenter.view as ResetPasswordFragment?)?.let { view ->
                val passwordEditText = view.binding.passwordEditText
                (passwordEditText.inputBinding.thirdView as TextInputLayout).setError(passwordEditText.emptyError)
            }
        } else if (!isStrengthValid) {
            (currentPresenter.view as ResetPasswordFragment?)?.let { view ->
                val passwordEditText = view.binding.passwordEditText
                passwordEditText.showStrength(passwordEditText.validator.validate(passwordEditText.text))
            }
        }
        // Both checks must pass. If either fails, the error has already been shown above and
        // nothing is sent.
        if (!shouldResetPassword) {
            return
        }
        // The step ErrorHandlingFlow runs for each value: a suspending block, as it calls it.
        val onPasswordReset: suspend (Any?) -> Unit = {
            currentPresenter.view?.let { view -> (view as BaseMvpFragment<*, *, *>).closeScreen() }
        }
        // resetPassword receives the typed password and the presenter's email, not the token. The
        // flow is launched in presenter.scope, so its lifetime follows that scope rather than the
        // view.
        ViewExtensions.catchErrors(
                ErrorHandlingFlow(
                    currentPresenter.passwordRepository.resetPassword(password, currentPresenter.email),
                    onPasswordReset,
                    6
                ),
                currentPresenter.dependencies.errorHandler,
                ResultConsumer(currentPresenter, 23)
        ).launchIn(currentPresenter.scope)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.menu_help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The dialog built for ChatSource.RESTORE_PASSWORD is shown only while the presenter
            // still holds a view.
            R.id.action_help ->
                (presenter.view as ResetPasswordFragment?)?.let { fragment ->
                    f_2.j0(ChatSource.RESTORE_PASSWORD)
                        .show(fragment.parentFragmentManager, "es.bridavia.tienda.modules.customersupport.fragment.a")
                }
        }
        // The help item is handled but still falls through, so the returned value always comes
        // from the base class.
        return super.onOptionsItemSelected(item)
    }
}

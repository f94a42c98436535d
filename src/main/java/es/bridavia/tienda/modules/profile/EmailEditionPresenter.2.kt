/*
 * Drives the email change screen. On attach it fills the input with the session user's email.
 * validateEmail normalises the typed value and then either returns to the profile when the value
 * is unchanged, shows an inline error, or opens a password dialog. The password comes back through
 * onPasswordConfirmed or changeEmail into onConfirmSaveButtonClicked, which sends the request,
 * shows a loading view while it runs, saves the returned user in the session and navigates to the
 * profile. Each step touches the screen only when a view is attached, and it casts that view to a
 * fragment class.
 */
package es.bridavia.tienda.modules.profile

import androidx.fragment.app.Fragment
import app.dialogs.PasswordDialog
import bundles.BundleBuilder as BundleUtils
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.view.fragment.BaseFragment
import es.bridavia.tienda.modules.profile.fragment.EmailEditionFragment
import es.bridavia.tienda.repository.profile.EmailEditionRepository
import analytics.events.SingleValueEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import analytics.events2.ScreenViewEvent
import session.SessionManager
import java.util.Locale
import java.util.regex.Pattern

class EmailEditionPresenter(
    val userManager: SessionManager,
    val emailRepository: EmailEditionRepository,
    dependencies: PresenterDependencies
) : BasePresenter<EmailEditionView>(dependencies) {

    /**
     * Does nothing when the session has no user, the user has no email or no view is attached;
     * otherwise the field starts with the current email and takes focus.
     */
    override fun onViewAttached() {
        dependencies.analytics.track(ScreenViewEvent(1))
        val user = userManager.store.current().user
        if (user != null) {
            val userEmail = user.email
            if (userEmail != null) {
                val emailView = view as EmailEditionView?
                if (emailView != null) {
                    val emailInput = (emailView as EmailEditionFragment).binding!!.emailInput
                    emailInput.setText(userEmail)
                    android.support.v4.media.session.a_2.F(emailInput)
                    emailInput.requestFocus()
                }
            }
        }
    }

    /**
     * Submits the new email together with the password that confirms the change.
     */
    fun onConfirmSaveButtonClicked(email: String, password: String) {
        // The typed email is tracked before the request starts, so an attempt is recorded even
        // when the change fails.
        dependencies.analytics.track(SingleValueEvent(email, 9, false, false))
        // The operators run in order: the loading view is shown on start, each emitted user is
        // saved and navigated to, and the loading view is hidden on completion, which in
        // kotlinx.coroutines runs after success, failure or cancellation; errors also reach the
        // handler, which hides the loading view as well.
        emailRepository
            .editEmail(email, password)
            .onStart {
                val emailView = view as EmailEditionView?
                if (emailView != null) {
                    (emailView as BaseFragment<*, *, *>).showLoadingView()
                }
            }
            .onCompletion {
                val emailView = view as EmailEditionView?
                if (emailView != null) {
                    (emailView as BaseFragment<*, *, *>).hideLoadingView()
                }
            }
            .onEach { updatedUser ->
                // The session keeps the user with the new email before the screen closes.
                userManager.saveUser(updatedUser)
                val emailView = view as EmailEditionView?
                if (emailView != null) {
                    (emailView as EmailEditionFragment).navigateToProfile(updatedUser)
                }
            }
            .catchErrors(dependencies.errorHandler) {
                val emailView = view as EmailEditionView?
                if (emailView != null) {
                    (emailView as BaseFragment<*, *, *>).hideLoadingView()
                }
            }
            .launchIn(scope)
    }

    /** The confirmation dialog's result: the new email and the password that confirms it. */
    fun changeEmail(email: String, password: String) = onConfirmSaveButtonClicked(email, password)

    /**
     * Nothing happens without a session user; otherwise there are three outcomes: back to the
     * profile when the email is unchanged, an inline error when it is invalid, or the password
     * dialog when it is valid.
     */
    fun validateEmail(emailValue: String) {
        val user = userManager.store.current().user
        if (user != null) {
            val email = emailValue.lowercase(Locale.getDefault()).trim()

            // An equal stored email means nothing changed, so the screen returns to the profile
            // without sending a request.
            if (email == user.email) {
                val emailView = view as EmailEditionView?
                if (emailView != null) {
                    (emailView as EmailEditionFragment).navigateToProfile(user)
                }
            } else {
                // A blank value, such as an empty field or only spaces, is rejected without
                // running the pattern.
                val isValidEmail = if (email.isBlank()) {
                    false
                } else {
                    Pattern.compile("^[a-zA-Z0-9.!#\$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))\$")
                        .matcher(email).matches()
                }

                when {
                    // A valid email clears any earlier error before the dialog opens.
                    isValidEmail -> {
                        val emailView = view as EmailEditionView?
                        if (emailView != null) {
                            (emailView as EmailEditionFragment).binding!!.emailWrapper.isErrorEnabled = false
                        }
                        val dialogView = view as EmailEditionView?
                        if (dialogView != null) {
                            val childFragmentManager = (dialogView as EmailEditionFragment).childFragmentManager
                            // The tag lookup keeps repeated taps from adding a second password
                            // dialog while one is already present.
                            if (childFragmentManager.findFragmentByTag("ba.e0") == null) {
                                val dialog: Fragment = PasswordDialog()
                                // The normalised email goes to the dialog under the key "email".
                                dialog.arguments = BundleUtils.bundleOf(Pair("email", email))
                                // commitAllowingStateLoss does not throw when the fragment's state
                                // is already saved, but the dialog can then be lost when the state
                                // is restored.
                                childFragmentManager.beginTransaction()
                                    .add(dialog, "ba.e0")
                                    .commitAllowingStateLoss()
                            }
                        }
                    }
                    else -> {
                        val emailView = view as EmailEditionView?
                        if (emailView != null) {
                            val fragment = emailView as EmailEditionFragment
                            // The error text and the flag are set together so the wrapper shows
                            // the message below the field.
                            fragment.binding!!.emailWrapper.error = fragment.getString(R.string.sign_up_error_invalid_email)
                            fragment.binding!!.emailWrapper.isErrorEnabled = true
                        }
                    }
                }
            }
        }
    }

    /** The password dialog's confirmation: the e-mail in the field is sent with the password. */
    fun onPasswordConfirmed(password: String) {
        // Without an attached view the password is dropped and no request is sent.
        val emailView = view as EmailEditionFragment? ?: return
        // The field is read again and normalised the same way as in validateEmail, so the request
        // carries the lowercased, trimmed value.
        val email = emailView.binding.emailInput.text.toString().lowercase(Locale.getDefault()).trim()
        onConfirmSaveButtonClicked(email, password)
    }
}

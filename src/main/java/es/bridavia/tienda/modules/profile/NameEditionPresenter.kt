/*
 * Edits the session user's first and last name. On start, the form is filled from the stored
 * session. On submit, the inputs are trimmed and the presenter takes one of three paths: it hands
 * back the unchanged user, shows an error for a blank first name, or sends an edited copy through
 * the repository flow with loading shown around the request. Each view access casts to
 * NameEditionFragment, so a detached view skips the UI work.
 */
package es.bridavia.tienda.modules.profile

import android.support.v4.media.session.a_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.modules.profile.fragment.NameEditionFragment
import es.bridavia.tienda.repository.profile.NameEditionRepositoryImpl as NameEditionRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import session.SessionManager

class NameEditionPresenter(
    val sessionHolder: SessionManager,
    private val profileRepository: NameEditionRepository,
    dependencies: PresenterDependencies,
) : BasePresenter<NameEditionView>(dependencies) {

    fun showCurrentName() {
        // With no session user, the form stays empty.
        sessionHolder.store.loadSession().user?.run {
            (view as NameEditionFragment?)?.let { fragment ->
                val nameEditText = fragment.binding.nameEditText
                nameEditText.setText(name)
                a_2.F(nameEditText)
                // Focus goes to the first-name field, not the last-name field.
                nameEditText.requestFocus()
            }
            (view as NameEditionFragment?)?.let { fragment ->
                fragment.binding.lastNameEditText.setText(lastName)
                a_2.F(fragment.binding.lastNameEditText)
            }
        }
    }


    fun submitName(name: String, lastName: String) {
        // With no session user, submitting does nothing.
        val user = sessionHolder.store.loadSession().user ?: return

        val newName = name.trim()
        val newLastName = lastName.trim()
        // Example: input " Ana " with stored "Ana" and the same last name trims to equal values,
        // so the user is returned without a request.
        if (newName == user.name && newLastName == user.lastName) {
            view?.returnResult(user)
        } else if (newName.isNotEmpty()) {
            (view as NameEditionFragment?)?.let { fragment ->
                fragment.binding.nameInputLayout.isErrorEnabled = false
            }
            // The copy keeps every other field of the session user.
            profileRepository.editUser(user.copy(name = newName, lastName = newLastName))
                .onStart {
                    showLoading()
                }
                .onCompletion {
                    // onCompletion runs after success or failure, so loading is hidden either way.
                    hideLoading()
                }
                .onEach { editedUser ->
                    handleSuccess(editedUser)
                }
                .catchErrors(dependencies.errorHandler, {
                    view?.showMessage(it.message)
                })
                .launchIn(scope)
        } else {
            (view as NameEditionFragment?)?.let { fragment ->
                fragment.binding.nameInputLayout.error = fragment.getString(R.string.err_invalid_username)
                fragment.binding.nameInputLayout.isErrorEnabled = true
            }
        }
    }

    /** The form opens with the session user's name. */
    override fun onStart() {
        showCurrentName()
    }
}

/*
 * Each invocation makes the given presenter fetch the user again.
 */
package es.bridavia.tienda.modules.profile

class ReloadButtonListener(private val presenter: UserEditionPresenter) {
    operator fun invoke() {
        presenter.fetchUser()
    }
}

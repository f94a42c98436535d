/*
 * Shows the user edition screen's loading view when a view is attached; it casts the view to
 * BaseFragment and does nothing without one.
 */
package es.bridavia.tienda.modules.profile

import es.bridavia.tienda.common.view.fragment.BaseFragment

class FetchUserShowLoading(
    private val presenter: UserEditionPresenter
) {

    suspend operator fun invoke() {
        val userEditionView = presenter.view as UserEditionView?
        if (userEditionView != null) {
            (userEditionView as BaseFragment<*, *, *>).showLoadingView()
        }
    }
}

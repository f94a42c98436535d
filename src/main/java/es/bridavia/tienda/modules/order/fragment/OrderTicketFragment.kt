/*
 * Shows the PDF ticket for one order. onAttachReady reads the order id from the arguments and
 * builds an OrderTicketPresenter from the app component reached through factory, so factory must
 * be set before it runs. The layout comes from OrderTicketBindingInflater, and setupViews gives
 * its toolbar back navigation. The options menu adds a download item that calls
 * presenter.onDownloadTicketClicked, while the home item finishes the host activity.
 */
package es.bridavia.tienda.modules.order.fragment

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.ui.binding.PdfBinding
import di.OrderTicketPresenterFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.modules.order.OrderTicketPresenter
import es.bridavia.tienda.modules.order.OrderTicketView
import es.bridavia.tienda.repository.order.OrderTicketRepository
import app.order.callbacks.InjectedOrderTicketFragmentBase

class OrderTicketFragment :
    InjectedOrderTicketFragmentBase<OrderTicketPresenter, OrderTicketView, PdfBinding>(),
    OrderTicketView {


    /**
     * Read in onAttachReady; if it is still unset there, access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: OrderTicketPresenterFactory

    /** The presenter, under the name the menu's download action reads it by. */
    fun getMvpPresenter(): OrderTicketPresenter = presenter

    override fun onAttachReady() {
        // requireArguments throws when the fragment has no arguments; a bundle lacking the key
        // yields 0 as the order id.
        val orderId = requireArguments().getInt("arg.ORDER_ID")
        // Both the repository and the presenter dependencies come from this one component's
        // providers.
        val component = factory.parent.appComponent
        presenter = OrderTicketPresenter(
            orderId,
            component.orderTicketRepositoryProvider.get() as OrderTicketRepository,
            component.presenterDependenciesProvider.get() as PresenterDependencies
        )
    }

    companion object {
        const val NO_VALUE = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PdfBinding? =
        OrderTicketBindingInflater

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.ticket_preview_menu, menu)
        // The safe call skips the listener when the inflated menu has no download item.
        menu.findItem(R.id.action_download)?.setOnMenuItemClickListener { item: MenuItem ->
            presenter.onDownloadTicketClicked()
            // Returning true marks the click as handled.
            true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                requireActivity().finish()
                false
            }
            else -> false
        }
    }

    override fun setupViews() {
        // The toolbar is taken from the binding's appBar, and null means no title is set.
        setupToolbarBack(binding.appBar.loginButton as Toolbar, null)
    }

}

/*
 * Shows the addresses that can serve a checkout and hands the chosen one to the presenter.
 * Addresses arrive through showAddresses. A tap on a row, or an OK result from the autocompleted
 * address search, calls presenter.onAddressClicked. When the presenter calls finishWithCheckout,
 * the checkout goes back to the hosting activity and that activity closes. onAttachReady must run
 * first: it builds the presenter from the serialized "checkout" argument, and setupViews and the
 * lazy adapter both dereference the presenter.
 */
package es.bridavia.tienda.modules.address.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.g1_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.f_2
import com.bumptech.glide.h_2
import di.AddressConfirmationFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.ChatSource
import es.bridavia.tienda.common.extensions.setupToolbarClose
import es.bridavia.tienda.common.view.dialogs.modaldialog.WhChangedDialogType
import es.bridavia.tienda.databinding.FragmentAddressConfirmationBinding
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.addresses.AddressConfirmationPresenter
import es.bridavia.tienda.modules.addresses.AddressConfirmationView
import es.bridavia.tienda.modules.address.activity.AutocompletedAddressListActivity
import scheduling.DelayedActions
import app.adapters.RendererAdapter
import app.section.actions.FullWidthSpanProvider
import es.bridavia.tienda.common.renderers.AddNewItemRenderer
import es.bridavia.tienda.modules.addresses.onAddAddressClicked
import es.bridavia.tienda.modules.addresses.onConfirmWarehouseChange
import es.bridavia.tienda.modules.delivery.renderers.AddressConfirmationRenderer
import fullwidth.AddressItem
import rendering.RendererRegistry
import javax.inject.Inject

class AddressConfirmationFragment : AddressConfirmationHiltFragment<AddressConfirmationPresenter, AddressConfirmationView, FragmentAddressConfirmationBinding>(), AddressConfirmationView {

    /**
     * The bound references capture whichever presenter exists when rvAdapter is first read, so a
     * presenter assigned later would not reach the adapter's click handlers.
     */
    private val rvAdapter by lazy { addressesAdapter(presenter::onAddressClicked, presenter::onAddAddressClicked) }

    @Inject
    lateinit var factory: AddressConfirmationFactory

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    val resultLauncher =
        registerForActivityResult(g1_2(6)) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled result, a missing intent or an extra that is not an Address is
                // ignored, so only a real address reaches the presenter.
                val address = getAddressResultFromIntent(result.data)
                if (address != null) presenter.onAddressClicked(address)
            }
        }

    override val bindingInflater = FragmentAddressConfirmationBinding::inflate

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            // The help action opens nothing while the presenter has no view attached.
            val confirmationView = presenter.view as AddressConfirmationFragment?
            if (confirmationView != null) {
                f_2.j0(ChatSource.ADDRESS_CONFIRMATION)
                    .show(confirmationView.parentFragmentManager, "es.bridavia.tienda.modules.customersupport.fragment.a")
            }
        }
        // The superclass result is returned even when the help item was handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The "checkout" extra carries the result to the activity that started this screen's host;
     * setResult has to come before finish for the result to be delivered.
     */
    override fun finishWithCheckout(checkout: Checkout) {
        val result = Intent().putExtra("checkout", checkout)
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.finish()
    }

    override fun showWarehouseChangedDialog() {
        f_2.p0(requireContext(), childFragmentManager, WhChangedDialogType.CART)
    }

    override fun onAttachReady() {
        val arguments = requireArguments()
        // The typed overload exists from API 33. Older versions use the untyped one, whose cast
        // throws if the argument is missing or of another type, just as requireNotNull throws on
        // newer ones.
        val checkout = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(arguments.getSerializable("checkout", Checkout::class.java))
        } else {
            arguments.getSerializable("checkout") as Checkout
        }
        // The repository and presenter dependencies come from the singleton component's providers,
        // so the presenter depends on them rather than on this fragment.
        val singletonComponent = factory.parentComponent.singletonComponent
        presenter = AddressConfirmationPresenter(
            checkout,
            singletonComponent.addressConfirmationRepositoryProvider.get(),
            singletonComponent.presenterDependenciesProvider.get(),
        )
    }

    override fun setupViews() {
        with(binding) {
            setupToolbarClose(include.toolbar, R.string.title_slots)
            val manager = LinearLayoutManager(context)
            rvAddressList.setHasFixedSize(true)
            rvAddressList.layoutManager = manager
            rvAddressList.adapter = rvAdapter
            // The lambda registered with the "WarehouseChangedDialog" tag answers the dialog
            // opened by showWarehouseChangedDialog.
            h_2.O(this@AddressConfirmationFragment, "WarehouseChangedDialog", { presenter.onConfirmWarehouseChange() }, null, 4)
        }
    }

    override fun openAutocompletedAddressList() {
        // A second tap while the lock is held is dropped, so a double tap cannot open the search
        // activity twice.
        val blocker = doubleTapBlocker
        if (!blocker.locked) {
            blocker.locked = true
            val intent = Intent(requireContext(), AutocompletedAddressListActivity::class.java)
            resultLauncher.launch(intent)
            // Release the double-tap lock after a short delay
            DelayedActions.postDelayed(blocker, blocker.pendingJobs, 700L)
        }
    }

    private fun getAddressResultFromIntent(data: Intent?): Address? {
        if (data == null) return null
        // Both branches return null for an extra of the wrong type: the typed overload by its
        // contract, the older one through the safe cast.
        return if (Build.VERSION.SDK_INT >= 33) {
            data.getSerializableExtra("extra.ADDRESS_RESULT", Address::class.java)
        } else {
            data.getSerializableExtra("extra.ADDRESS_RESULT") as? Address
        }
    }

    /** The address could not be used for the checkout (another warehouse, unpublished products...). */
    fun onValidateFailure(error: es.bridavia.tienda.common.result.ResultException) {
        es.bridavia.tienda.modules.addresses.AddressConfirmationErrorHandler(presenter, 2).invoke(error)
    }

    /** The addresses, each tapped to confirm it, and the row that adds one. */
    private fun addressesAdapter(onAddressClick: (Address) -> Unit, onAddClick: () -> Unit) = RendererAdapter(
        RendererRegistry(14)
            .register(AddressItem::class.java, AddressConfirmationRenderer { item -> onAddressClick(item.address) })
            .register(FullWidthSpanProvider::class.java, AddNewItemRenderer(getString(R.string.add_delivery_address), onAddClick))
    )

    /**
     * Rows are expected to be AddressItem or FullWidthSpanProvider instances, the two classes
     * addressesAdapter registers renderers for.
     */
    fun showAddresses(rows: List<Any>) = rvAdapter.setItems(rows)

    /**
     * A refresh re-runs the warehouse-change confirmation rather than reloading the list.
     */
    override fun refreshView() = presenter.onConfirmWarehouseChange()

    companion object {
        const val DEFAULT_REQUEST_FLAG = 0

        /** The address search's result (ActivityResultDispatcher kind 0): an OK one confirms the address it carries. */
        @JvmStatic
        fun onAddressResult(fragment: AddressConfirmationFragment, result: androidx.activity.result.ActivityResult) {
            // Same handling as the resultLauncher callback, for results delivered through this
            // static entry point instead.
            if (result.resultCode == Activity.RESULT_OK) {
                val address = fragment.getAddressResultFromIntent(result.data)
                if (address != null) fragment.presenter.onAddressClicked(address)
            }
        }
    }
}

/*
 * Drives the delivery slot picker: a calendar of delivery days, a slot list and the delivery
 * address, with each decision delegated to DeliveryPresenter. onAttachReady builds the presenter
 * from the bundled arguments and injected providers, and setupViews then wires calendar, slot
 * list, address controls and dialog results to it. A new address arrives either as an activity
 * result or as a fragment result, and both paths end in presenter.onAddressChanged. The presenter
 * calls back through methods such as showDays, hideSlots and showUnavailableProducts.
 */
package es.bridavia.tienda.modules.delivery.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.g1_2
import com.bumptech.glide.f_2
import com.bumptech.glide.h_2
import app.contracts.BlinkingProductResult
import app.contracts.DialogResultContract
import di.ViewModelFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.ChatSource
import es.bridavia.tienda.common.extensions.setFragmentResultListener
import es.bridavia.tienda.common.extensions.setupToolbarClose
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.databinding.FragmentDeliveryBinding
import es.bridavia.tienda.model.delivery.BlinkingProductsInfo
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.delivery.DeliveryInfo
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.blinking.activity.BlinkingProductsActivity
import es.bridavia.tienda.modules.delivery.DeliveryPresenter
import es.bridavia.tienda.modules.delivery.DeliveryView
import es.bridavia.tienda.modules.delivery.DeliveryWeek
import formatting.DateFormatter
import app.actions.HiltDeliveryFragment
import javax.inject.Inject
import org.joda.time.LocalDate
import n0.ExperimentState
import app.base.BaseActivity
import viewmodel.DeliveryViewModel

class DeliveryFragment : HiltDeliveryFragment<DeliveryPresenter, DeliveryView, FragmentDeliveryBinding>(), DeliveryView {
    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    @JvmField var tracker: DateFormatter? = null

    @Inject
    lateinit var executorService: PendingJobs

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeliveryBinding = FragmentDeliveryBinding::inflate

    /**
     * Only a RESULT_OK reply with an Address under "extra.ADDRESS_RESULT" reaches the presenter.
     * Cancellation, missing data or a wrong type are ignored. It is registered as a property
     * initializer because registerForActivityResult must be called before the fragment is created.
     */
    val addressPickerLauncher =
        registerForActivityResult(g1_2(6)) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val address = if (data != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        data.getSerializableExtra("extra.ADDRESS_RESULT", Address::class.java)
                    } else {
                        data.getSerializableExtra("extra.ADDRESS_RESULT") as? Address
                    }
                } else {
                    null
                }
                if (address != null) {
                    presenter.onAddressChanged(address)
                }
            }
        }

    /**
     * Both lambdas get the BlinkingProductResult stored in showUnavailableProducts. The first
     * forwards its date and products to onProductsLoaded, and the second passes only the date to
     * onBlinkingProductsCancelled.
     */
    val viewModel = h_2.J(
        this,
        DialogResultContract(
            { result: BlinkingProductResult, _: Any? -> presenter.onProductsLoaded(result.date, result.products) },
            { result: BlinkingProductResult, _: Any? -> presenter.onBlinkingProductsCancelled(result.date) }
        )
    )

    val hostActivity by lazy { requireActivity() }

    override fun onAttachReady() {
        // Delivery info and blinking products info are mandatory. On API 33+ requireNotNull throws
        // when one is absent, and below 33 the hard cast throws when it is absent or mistyped.
        // Checkout uses a safe cast and may stay null.
        val bundle = requireArguments()
        val deliveryInfo = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(bundle.getSerializable("delivery_info", DeliveryInfo::class.java))
        } else {
            bundle.getSerializable("delivery_info") as DeliveryInfo
        }
        val blinkingProductsInfo = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(bundle.getSerializable("blinking_products_info", BlinkingProductsInfo::class.java))
        } else {
            bundle.getSerializable("blinking_products_info") as BlinkingProductsInfo
        }
        val checkout: Checkout? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("checkout", Checkout::class.java)
        } else {
            bundle.getSerializable("checkout") as? Checkout
        }

        // The presenter's dependencies are taken straight from the injected component graph.
        val fragmentComponent = factory.fragmentComponent
        val activityComponent = fragmentComponent.activityComponent
        val singletonComponent = fragmentComponent.singletonComponent
        val experimentState = ExperimentState(activityComponent.singletonComponent.dateFormatterProvider.get())
        val deliveryViewModel = DeliveryViewModel(0)
        // setupViews, the result callbacks and the help menu all use presenter, so this assignment
        // must happen before any of them runs.
        presenter = DeliveryPresenter(
            deliveryInfo,
            blinkingProductsInfo,
            checkout,
            experimentState,
            deliveryViewModel,
            singletonComponent.dateFormatterProvider.get(),
            singletonComponent.deliveryRepositoryProvider.get(),
            singletonComponent.sessionManagerProvider.get(),
            singletonComponent.presenterDependenciesProvider.get()
        )
    }

    override fun setupViews() {
        setupToolbarClose(
            binding.include.toolbar as Toolbar,
            R.string.title_slots
        )
        binding.slotListView.setupRecycler(executorService)
        binding.calendarView.onDayClick = presenter::onDayClicked
        binding.calendarView.onUnavailableDayClick = presenter::onUnavailableDayClicked
        binding.btnAddAddress.setOnClickListener { presenter.onAddressClicked() }
        binding.llAddress.setOnClickListener { presenter.onAddressClicked() }
        // A null slot from the list is dropped, and only a non-null slot reaches onSlotSelected.
        binding.slotListView.onSlotClickListener = { slot -> slot?.let(presenter::onSlotSelected) }

        // The picker can also reply as a fragment result under this key. Its bundle must carry an
        // Address under "address", otherwise setAddressFromBundle throws.
        setFragmentResultListener("address_picker_action_key") { bundle ->
            setAddressFromBundle(bundle)
        }
        // onWarehouseConfirmChange runs before findSlots, so the new slot search follows the
        // confirmed change.
        h_2.O(this, "WarehouseChangedDialog", {
            presenter.onWarehouseConfirmChange()
            presenter.findSlots()
        }, null, 4)
        h_2.O(this, "MinTotalCostAfterCleanDialog", {
            presenter.onMinTotalCostAlertAccepted()
        }, null, 4)
    }

    /** The address picker's reply (FragmentResultListener 7): a picked address goes to the presenter. */
    fun onAddressPicked(result: androidx.activity.result.ActivityResult) {
        // Same rule as the launcher callback: non-OK replies and replies without an Address leave
        // the presenter untouched.
        if (result.resultCode != Activity.RESULT_OK) return
        @Suppress("DEPRECATION")
        val address = result.data?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializableExtra("extra.ADDRESS_RESULT", Address::class.java)
            else it.getSerializableExtra("extra.ADDRESS_RESULT") as? Address
        }
        address?.let { presenter.onAddressChanged(it) }
    }

    /**
     * Unlike the activity-result path, a missing address is not tolerated here: requireNotNull or
     * the cast throws.
     */
    private fun setAddressFromBundle(bundle: Bundle) {
        val address = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(bundle.getSerializable("address", Address::class.java))
        } else {
            bundle.getSerializable("address") as Address
        }
        presenter.onAddressChanged(address)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_help -> {
                // The support chat dialog is shown only while the presenter holds a view. That
                // view is cast to DeliveryFragment to reach its parent fragment manager. The item
                // still goes to super, whose result is returned.
                val view = presenter.view
                if (view != null) {
                    val fragment = view as DeliveryFragment
                    f_2.j0(ChatSource.CHECKOUT)
                        .show(fragment.parentFragmentManager, "es.bridavia.tienda.modules.customersupport.fragment.a")
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hides the slot list and divider and clears the top section's background; the calendar stays
     * as it is.
     */
    fun hideSlots() {
        binding.slotListView.visibility = View.GONE
        binding.llDeliveryContentTop.setBackgroundColor(Color.TRANSPARENT)
        binding.divider.visibility = View.GONE
    }

    /**
     * The date and a copy of the product list are stored on the contract before launching, so the
     * result lambdas can report which date and products the reply belongs to.
     */
    fun showUnavailableProducts(date: LocalDate, products: List<Product>) {
        (viewModel.contract as DialogResultContract).pendingResult = BlinkingProductResult(date, ArrayList(products))
        // Without a context the unavailable-products screen is not launched.
        val context = context ?: return
        viewModel.launch(
            BlinkingProductsActivity.createIntent(context, ArrayList(products), date, false)
        )
    }

    /**
     * The calendar is made visible each time days are set.
     */
    fun showDays(days: ArrayList<DeliveryWeek>) {
        binding.calendarView.visibility = View.VISIBLE
        binding.calendarView.setDays(days)
    }

    /** Writes the slots' days and hours. */
    val dateFormatter: DateFormatter get() = presenter.dateFormatter

    /** The notice shown when the address has no slots. */
    val emptyView: View? get() = binding.hintView

    companion object {
        const val NONE: Int = 0
    }
}

/*
 * Drives the delivery slot screen: it loads the slots for an address, builds the day calendar and
 * the slot list for one chosen date, and hands the chosen address and slot back to the activity
 * that opened it. Control runs from loadData or onAddressChanged into fetchSlots, whose successful
 * completion calls onDateSelected, which renders through updateSlotsForDate and then scrolls the
 * calendar. State is shared through selectedAddress, selectedSlot, selectedDate, slots and the
 * product list held by slotFilter, which decides which days are marked as unavailable. Removing
 * unavailable products shrinks that list and re-renders the chosen day. Repository calls are flows
 * launched in the presenter scope, with a loading view or dialog shown on start and hidden on
 * completion.
 */
package es.bridavia.tienda.modules.delivery

import android.view.View
import androidx.core.content.ContextCompat
import session.SessionManager
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.focusForAccessibility
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.model.delivery.BlinkingProductsInfo
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.delivery.DeliveryInfo
import es.bridavia.tienda.model.delivery.Slot
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.delivery.fragment.DeliveryFragment
import es.bridavia.tienda.repository.delivery.DeliveryRepository
import android.content.ContextWrapper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import formatting.DateFormatter
import n0.ExperimentState
import app.model.PaginatedList
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.address.fragment.AddressPickerFragment
import app.delivery.slots.DeliveryDayItem
import app.delivery.slots.DeliveryItem
import app.delivery.slots.SlotItemsMapper
import app.delivery.slots.SlotRangeItem
import ui.slot.DayRenderable
import ui.slot.SlotRenderable
import org.joda.time.LocalDate
import analytics.events.ScreenActionEvent
import analytics.events.UnavailableDayContinueEvent
import app.section.actions.SelectableState

class DeliveryPresenter
(
    private val deliveryInfo: DeliveryInfo,
    @JvmField val blinkingProductsInfo: BlinkingProductsInfo,
    private val checkout: Checkout?,
    private val slotFilter: ExperimentState,
    private val slotMapper: SlotItemsMapper,
    @JvmField val dateFormatter: DateFormatter,
    private val deliveryRepository: DeliveryRepository,
    private val tracker: SessionManager,
    dependencies: PresenterDependencies
) : BasePresenter<DeliveryView>(dependencies) {

    override fun getOnReloadButtonListener(): Function0<*> = ::onViewCreated
    val canGoBack = true

    // Both start from the screen's input; a new address always clears selectedSlot, so a slot is
    // never kept for an address it wasn't fetched for.
    @JvmField var selectedAddress = deliveryInfo.address
    @JvmField var selectedSlot = deliveryInfo.slot
    // Decides whether removals go to the checkout lines or the order lines, and whether the
    // analytics event carries the linked id.
    @JvmField val origin = blinkingProductsInfo.origin

    init {
        // The calendar marks the days on which a product of the cart isn't sold.
        slotFilter.products = blinkingProductsInfo.products.map { it.product }
    }

    // Replaced as a whole by each successful fetch; empty until the first one completes, which
    // makes updateSlotsForDate render no slot rows.
    var slots: List<Slot> = listOf()
    // The days last given by slotFilter.mapDays, kept only to find the selected day's index for
    // the calendar scroll.
    private var filteredSlots: List<SelectableState> = listOf()
    // The calendar date of the preselected slot's start, or null when no slot came in; fetchSlots
    // prefers it over the first slot's date.
    @JvmField var selectedDate: LocalDate? = selectedSlot?.start?.let { LocalDate.fromDateFields(it) }

    override fun loadData() {
        dependencies.analytics.track(ScreenActionEvent(28))
        val address = selectedAddress
        // With no address there is nothing to fetch, so only the scroll view is shown and the slot
        // views stay as they are.
        if (address == null) {
            (view as DeliveryFragment?)?.binding?.scrollView?.visibility = View.VISIBLE
        } else {
            fetchSlots(address)
        }
    }

    fun onAddressChanged(address: Address) {
        // Picking the address already in use does nothing, so its slots are not fetched again.
        if (selectedAddress == address) return
        (view as DeliveryFragment?)?.binding?.scrollView?.visibility = View.GONE
        (view as DeliveryFragment?)?.emptyView?.visibility = View.GONE
        view?.hideSlots()

        // With a checkout the address is first saved as default; the local address and slots
        // change only if that completes without error, so on failure the old address stays while
        // the slot views remain hidden.
        checkout?.let {
            deliveryRepository.setDefaultAddress(address)
                .onStart { view?.showLoadingView() }
                .onCompletion { cause ->
                    view?.hideLoadingView()
                    if (cause == null) {
                        selectedAddress = address
                        selectedSlot = null
                        fetchSlots(address)
                    }
                }
                .catchErrors(dependencies.errorHandler) { view?.showMapGetSlotsSummaryError() }
                .launchIn(presenterScope)
        } ?: run {
            // Without a checkout nothing is saved, so the change applies at once.
            selectedAddress = address
            selectedSlot = null
            fetchSlots(address)
        }
    }

    fun onUnavailableProductsContinue(date: LocalDate, slotList: ArrayList<Product>) {
        // Example: from the checkout the event carries null; from any other origin it carries
        // blinkingProductsInfo.id as text.
        val linkedProductsId = when (origin) {
            BlinkingProductsInfo.Origin.CHECKOUT -> null
            else -> blinkingProductsInfo.id.toString()
        }

        dependencies.analytics.track(UnavailableDayContinueEvent(
                blinkingProductsInfo.cartId,
                linkedProductsId,
                slotList,
                date,
                origin))

        val removeLinesFlow = if (origin == BlinkingProductsInfo.Origin.CHECKOUT) {
            deliveryRepository.removeCheckoutLines(blinkingProductsInfo.id, slotList)
        } else {
            deliveryRepository.removeOrderLines(blinkingProductsInfo.id, slotList)
        }

        // Each emission drops from slotFilter.products every product whose id matches a removed
        // one, e.g. products A, B, C with B removed leave A, C, so B no longer marks days in
        // mapDays.
        removeLinesFlow
            .onStart { view?.showLoadingDialog() }
            .onEach { slotFilter.products = slotFilter.products.filter { product -> slotList.none { it.id == product.id } } }
            .onCompletion { cause ->
                view?.hideLoadingDialog()
                // The removed products no longer mark their days; the chosen date is only
                // re-rendered when the removal completed without error.
                if (cause == null) onDayClicked(date)
            }
            .catchErrors(dependencies.errorHandler) { view?.showMapGetSlotsSummaryError() }
            .launchIn(presenterScope)
    }

    fun fetchSlots(address: Address) {
        (view as DeliveryFragment?)?.binding?.deliveryDropdown?.text = address.fullAddress
        val addressId = address.id
        view?.showLoadingView()

        // Only the results of the returned page are kept; on success the date shown is
        // selectedDate if set, otherwise the first slot's start date, and with neither nothing is
        // selected.
        deliveryRepository.getSlotList(addressId, deliveryInfo.slotSize)
            .onEach { @Suppress("UNCHECKED_CAST") slots = (it as PaginatedList<Slot>).results }
            .onCompletion { cause ->
                view?.hideLoadingView()
                if (cause == null) {
                    (selectedDate ?: slots.firstOrNull()?.start?.let { LocalDate.fromDateFields(it) })
                        ?.let { onDateSelected(it) }
                }
            }
            .catchErrors(dependencies.errorHandler) { view?.showMapGetSlotsSummaryError() }
            .launchIn(presenterScope)
    }

    fun onDateSelected(date: LocalDate) {
        updateSlotsForDate(date)
        // Found after updateSlotsForDate so it reflects the days just mapped for this date.
        val selectedIndex = filteredSlots.indexOfFirst { it.isSelected }
        (view as DeliveryFragment?)?.binding?.calendarView?.let { calendarView ->
            calendarView.binding.rvCalendar.scrollToPosition(selectedIndex)
            // Posted so the runnable runs after the list has handled the scroll and its pending
            // layout.
            calendarView.binding.rvCalendar.post(CalendarScrollRunnable(selectedIndex, calendarView))
        }
    }

    fun updateSlotsForDate(date: LocalDate) {
        val days = slotFilter.mapDays(slots, date)
        filteredSlots = days
        view?.showDays(days)

        // Day header followed by the slots of the selected date
        val requestSlot: List<DeliveryItem> = if (slots.isEmpty()) emptyList() else listOf(DeliveryDayItem(date, slots.first())) + slots.filter { slot ->
            LocalDate.fromDateFields(slot.start) == date
        }.map { slot -> SlotRangeItem(slot, selectedSlot) }

        (view as DeliveryFragment?)?.let { fragment ->
            val context = fragment.context
            // A fragment without a context renders no slot rows, yet the summary below is still
            // shown and the hint hidden.
            if (context != null) {
                val binding = fragment.binding
                val slotListView = binding.slotListView
                slotListView.visibility = View.VISIBLE
                // Each item becomes a renderable: the day header a DayRenderable, each slot a
                // SlotRenderable; any other item type is dropped.
                val renderables = requestSlot.mapNotNullTo(ArrayList<SelectableState>()) { item ->
                    fragment.context?.let { itemContext ->
                        when (item) {
                            is DeliveryDayItem -> DayRenderable(item, fragment.dateFormatter, itemContext as ContextWrapper)
                            is SlotRangeItem -> SlotRenderable(item, fragment.dateFormatter, itemContext as ContextWrapper)
                            else -> null
                        }
                    }
                }
                slotListView.showSlots(renderables)
                // Moves accessibility focus to the first row, the day header when slots exist.
                slotListView.binding.rvSlotList.getChildAt(0)?.focusForAccessibility(1, false)
                binding.slotListContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white_100))
                binding.scheduleView.visibility = View.VISIBLE
            }
        }
        (view as DeliveryFragment?)?.binding?.viewSlotSummary?.visibility = View.VISIBLE
        (view as DeliveryFragment?)?.binding?.hintView?.visibility = View.GONE
    }

    // ------------------------------------------------------------------------------------------
    // What the delivery screen, its calendar and the blinking products screen ask of it.

    /** The session, as the slot events read the customer from it. */
    @JvmField
    val session: SessionManager = tracker

    // Every flow here is launched in this scope, so they stop with it.
    private val presenterScope get() = scope

    /** A day with slots to book was tapped in the calendar. */
    fun onDayClicked(date: LocalDate) {
        selectedDate = date
        onDateSelected(date)
    }

    /** A day on which some products of the cart can't be delivered: they are shown first. */
    fun onUnavailableDayClicked(date: LocalDate) {
        // A day whose product list is empty is handled like a normal day.
        val products = slotFilter.unavailableOn(date)
        if (products.isEmpty()) {
            onDayClicked(date)
        } else {
            (view as DeliveryFragment?)?.showUnavailableProducts(date, products)
        }
    }

    /** The delivery address row: another address of the customer's is picked. */
    fun onAddressClicked() {
        val fragment = view as DeliveryFragment? ?: return
        val tag = "es.bridavia.tienda.modules.address.fragment.AddressPickerFragment"
        // The tag keeps a second picker from stacking on one already shown.
        if (fragment.childFragmentManager.findFragmentByTag(tag) == null) {
            AddressPickerFragment().show(fragment.childFragmentManager, tag)
        }
    }

    /** A slot was picked: the screen closes, handing the address and slot to who opened it. */
    fun onSlotSelected(slot: SlotRenderable) {
        // Without an address or a fragment no result is set and the screen stays open.
        val address = selectedAddress ?: return
        val fragment = view as DeliveryFragment? ?: return
        val intent = android.content.Intent()
            .putExtra("EXTRA_ADDRESS", address)
            .putExtra("EXTRA_SLOT", slot.data.startSlot)
        fragment.activity?.setResult(android.app.Activity.RESULT_OK, intent)
        fragment.activity?.finish()
    }

    /** The warehouse changed while choosing: acknowledged, the slots are looked for again. */
    fun onWarehouseConfirmChange() = warehouseChangedAcknowledged()

    /** Looks for the slots of the selected address again. */
    fun findSlots() {
        selectedAddress?.let { fetchSlots(it) }
    }

    /** Removing the unavailable products left the order under its minimum: the screen closes. */
    fun onMinTotalCostAlertAccepted() {
        (view as DeliveryFragment?)?.activity?.finish()
    }

    /** The blinking products screen was confirmed: those products go and the day is chosen. */
    fun onProductsLoaded(date: LocalDate, products: List<Product>) =
        onUnavailableProductsContinue(date, ArrayList(products))

    // Same as onProductsLoaded: the products are removed and the day chosen.
    fun mergeBlinkingProducts(date: LocalDate, products: List<Product>) = onProductsLoaded(date, products)

    /** The blinking products screen was left: the products stay and the day is not chosen. */
    fun onBlinkingProductsCancelled(@Suppress("UNUSED_PARAMETER") date: LocalDate) {
        // Re-renders the date chosen before, so the calendar and slot list return to it; with no
        // chosen date nothing changes.
        selectedDate?.let { onDateSelected(it) }
    }

    fun loadSlotsForDate(date: LocalDate) = onDateSelected(date)

    fun loadSlots(address: Address) = fetchSlots(address)
}

/*
 * Shows a day's slot rows in a vertical, centring RecyclerView fed by a DayAdapter and passes slot
 * taps on to a listener. setupRecycler must run before showSlots, as the delayed scroll posted by
 * showSlots needs the executor it stores. A tap first marks the slot selected in the adapter, and
 * only closed slots reach onSlotClickListener.
 */
package es.bridavia.tienda.modules.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.pedrogomez.renderers.ListAdapteeCollection
import es.bridavia.tienda.common.result.AppExecutorService
import es.bridavia.tienda.common.result.DelayedExecutor
import es.bridavia.android.extensions.common.recyclerview.layoutmanager.CenterLayoutManager
import es.bridavia.tienda.databinding.DeliverySlotListViewBinding
import app.product.DayAdapter
import ui.slot.SlotRenderable
import app.section.actions.SelectableState

class DeliverySlotListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0, 0) {

    companion object {
        /**
         * List position used whenever the adapter reports no selected slot, so scrolling then goes
         * to the top row.
         */
        const val DEFAULT_STATE = 0

        /** A slot row tapped (the slot rows' click handler). */
        @JvmStatic
        fun handleSlotClick(view: DeliverySlotListView, slot: SlotRenderable) = view.adapter.onSlotClick(slot)

        /** Brings the selected slot into view. */
        @JvmStatic
        fun scrollToSelectedSlot(view: DeliverySlotListView) =
            view.binding.rvSlotList.smoothScrollToPosition(view.adapter.getSelectedIndex() ?: DEFAULT_STATE)
    }

    /**
     * Starts as a no-op so taps before a listener is set do nothing.
     */
    var onSlotClickListener: (SlotRenderable) -> Unit = {}
        /**
         * Renamed on the JVM so this setter doesn't clash with setOnSlotClickListener below, which
         * takes the same function type.
         */
        @JvmName("assignOnSlotClickListener") set
    /**
     * Built on first use, which is setupRecycler or one of the companion helpers.
     */
    private val adapter by lazy {
        DayAdapter().apply {
            onSlotClick = { slot ->
                setSelected(slot)
                if (slot.isClosed) {
                    // Open slots are only selected; the listener is never called for them.
                    onSlotClickListener.invoke(slot)
                }
            }
        }
    }

    val binding = DeliverySlotListViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Replaces the whole collection and then rebinds every row.
     */
    private fun setSlotList(list: List<SelectableState>) {
        adapter.collection = ListAdapteeCollection(list)
        adapter.onCollectionUpdated()
        adapter.notifyDataSetChanged()
    }

    private lateinit var executorService: AppExecutorService
    fun setupRecycler(service: AppExecutorService){
        executorService = service
        with(binding){
            rvSlotList.layoutManager = CenterLayoutManager(context, RecyclerView.VERTICAL, false)
            rvSlotList.adapter = adapter
        }
    }

    fun showSlots(list : ArrayList<SelectableState>){
        setSlotList(list)

        // Scroll to the selected slot once the list has been laid out
        DelayedExecutor.executeAfterDelay(executorService, 100L, {
            // The 100 ms delay gives the new rows time to be laid out before the scroll; with no
            // selected index it goes to position 0.
            binding.rvSlotList.smoothScrollToPosition(adapter.getSelectedIndex() ?: DEFAULT_STATE)
        })
    }

    fun setOnSlotClickListener(listener: (SlotRenderable) -> Unit) {
        onSlotClickListener = listener
    }
}

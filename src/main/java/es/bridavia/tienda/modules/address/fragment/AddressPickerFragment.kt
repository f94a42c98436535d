/*
 * Shows saved addresses in a bottom-sheet dialog and hands the chosen one to the parent fragment
 * manager as a fragment result. The adapter, built lazily, renders address items as rows that run
 * AddressPickerAddressClick. A full-width item becomes an add-new row that runs
 * AddressPickerNewAddressClick through the presenter. That path opens the address list screen
 * through resultLauncher, and onAddressResult posts and dismisses the returned address the same
 * way a tap does. setupViews attaches the same adapter instance that showAddresses fills.
 */
package es.bridavia.tienda.modules.address.fragment

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.g1_2
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import bundles.BundleBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.LinearListBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.addresses.AddressPickerBaseView
import es.bridavia.tienda.modules.addresses.AddressPickerPresenter
import app.adapters.RendererAdapter
import app.section.actions.FullWidthSpanProvider
import es.bridavia.tienda.common.renderers.AddNewItemRenderer
import es.bridavia.tienda.modules.address.renderers.AddressPickerRenderer
import fullwidth.AddressItem
import rendering.RendererRegistry

class AddressPickerFragment : AddressPickerHiltFragment<AddressPickerPresenter, AddressPickerBaseView, LinearListBinding>(), AddressPickerBaseView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LinearListBinding? = AddressPickerBindingInflater

    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires. The result is read as an ActivityResult.
     */
    val resultLauncher = registerForActivityResult(g1_2(6)) { result ->
        onAddressResult(this, result as ActivityResult)
    }

    val adapter = lazy {
        // A tapped address is handed back; the last row adds a new one.
        val onAddressClick = AddressPickerAddressClick(
            1, this, AddressPickerFragment::class.java, "onAddressClick",
            "onAddressClick(Les/bridavia/tienda/model/profile/Address;)V", 0
        )
        // Bound to the presenter rather than to this fragment; its invoke reaches the fragment
        // again through the presenter's view.
        val onNewAddressClick = AddressPickerNewAddressClick(
            0, presenter, AddressPickerPresenter::class.java, "onNewAddressClicked",
            "onNewAddressClicked()V", 0
        )
        RendererAdapter(
            RendererRegistry(14)
                .register(AddressItem::class.java, AddressPickerRenderer { item -> onAddressClick(item.address) })
                .register(FullWidthSpanProvider::class.java, AddNewItemRenderer(getString(R.string.add_delivery_address)) { onNewAddressClick() })
        )
    }

    override fun setupViews() {
        val layoutManager = LinearLayoutManager(context)

        // The list's size doesn't depend on its items, so RecyclerView can skip re-measuring
        // itself when the items change.
        binding!!.pickerRecyclerView.setHasFixedSize(true)
        binding!!.pickerRecyclerView.layoutManager = layoutManager
        binding!!.pickerRecyclerView.adapter = adapter.value

        // Without a context the divider is skipped; the adapter and layout manager are already set
        // by then.
        val recyclerContext = binding!!.pickerRecyclerView.context ?: return
        val decoration = DividerItemDecoration(recyclerContext, layoutManager.orientation)
        // If the drawable can't be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(recyclerContext, R.drawable.divider_edge_to_edge)?.let { decoration.setDrawable(it) }
        binding!!.pickerRecyclerView.addItemDecoration(decoration)
    }

    fun showAddresses(addresses: List<Any>) {
        adapter.value.addItems(addresses)
        // Finds the Material bottom-sheet container inside the dialog. With no dialog or no such
        // view, the sheet is simply not expanded.
        val bottomSheetBehavior = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it) }
        // Expanding after the rows are added shows the whole list instead of the collapsed peek
        // height.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {

        /**
         * The launcher callback passes the fragment in explicitly, so this companion function can
         * post the result and dismiss on its behalf.
         */
        @kotlin.jvm.JvmStatic
        fun onAddressResult(fragment: AddressPickerFragment, result: ActivityResult) {
            // A cancelled result leaves the picker open.
            if (result.resultCode == Activity.RESULT_OK) {
                val address = if (result.data == null) {
                    null
                } else if (Build.VERSION.SDK_INT >= 33) {
                    result.data!!.getSerializableExtra("extra.ADDRESS_RESULT", Address::class.java)
                } else {
                    result.data!!.getSerializableExtra("extra.ADDRESS_RESULT") as? Address
                }
                // Only a found address posts a result and closes the picker; a null address
                // changes nothing.
                address?.let {
                    fragment.parentFragmentManager.setFragmentResult("address_picker_action_key", BundleBuilder.build("address" to address))
                    fragment.dismiss()
                }
            }
        }
    }
}

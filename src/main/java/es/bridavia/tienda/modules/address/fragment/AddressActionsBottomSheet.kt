package es.bridavia.tienda.modules.address.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.bridavia.tienda.R

/**
 * The actions on a tapped address of the list: make it the default one (not offered for the
 * default address) and remove it. Each action runs what its field holds (AddressClickListener).
 */
class AddressActionsBottomSheet : BottomSheetDialogFragment() {

    /** Whether the address is already the default one. */
    var isDefault: Boolean = false

    @JvmField
    var onSetDefaultAction: Function0<*> = {}

    @JvmField
    var onRemoveAction: Function0<*> = {}

    /** The actions under the names the address row sets them by. */
    var onSetDefaultClick: () -> Unit
        get() = { onSetDefaultAction.invoke() }
        set(value) {
            onSetDefaultAction = value
        }

    var onDeleteClick: () -> Unit
        get() = { onRemoveAction.invoke() }
        set(value) {
            onRemoveAction = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_address_actions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val setDefault = view.findViewById<View>(R.id.btnSetDefault)!!
        setDefault.visibility = if (isDefault) View.GONE else View.VISIBLE
        setDefault.setOnClickListener(AddressClickListener(this, 1))
        view.findViewById<View>(R.id.btnRemove)!!.setOnClickListener(AddressClickListener(this, 0))
    }
}

/** The address actions sheet under the name the address row builds it by. */
typealias AddressOptionsBottomSheet = AddressActionsBottomSheet

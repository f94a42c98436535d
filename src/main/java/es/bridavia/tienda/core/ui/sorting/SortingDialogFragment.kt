/*
 * Wraps a PickerFragment of sorting methods. Callers give it the selection callback and two
 * options, which the wrapper writes into the picker, and then show it with a FragmentManager and a
 * tag.
 */
package es.bridavia.tienda.core.ui.sorting

import androidx.fragment.app.FragmentManager
import app.sorting.PickerOption
import com.amplitude.android.utilities.f_2
import es.bridavia.tienda.common.view.picker.PickerFragment
import es.bridavia.tienda.model.cart.SortingMethod

/** The sorting methods picker (PickerFragment) as the recommendations list sets it up. */
class SortingDialogFragment private constructor(private val picker: PickerFragment<SortingMethod>) {

    /** Gets the method picked. */
    fun setOnSortingMethodSelected(onSelected: Function1<SortingMethod, *>) {
        // The picker hands back an untyped value. It is cast back to SortingMethod, which fits
        // because both options are built from SortingOption<SortingMethod> values.
        picker.optionCallback = { onSelected.invoke(it as SortingMethod) }
    }

    fun setFirstOption(option: SortingOption<SortingMethod>) {
        // The same text resource fills both text arguments of PickerOption.
        picker.firstOption = PickerOption(option.value, option.text, option.text)
    }

    fun setSecondOption(option: SortingOption<SortingMethod>) {
        picker.secondOption = PickerOption(option.value, option.text, option.text)
    }

    fun show(manager: FragmentManager, tag: String) = picker.show(manager, tag)

    companion object {
        // The picker class's name serves as a fixed tag to pass to show.
        val tag: String = PickerFragment::class.java.name

        /** The picker with current checked. */
        fun newInstance(current: SortingMethod) = SortingDialogFragment(f_2.z(current))
    }
}

/*
 * Shows a bottom sheet that offers two sorting methods, read from the fragment arguments
 * "arg.FIRST_OPTION" and "arg.SECOND_OPTION", plus a cancel row. onCreateView creates the binding.
 * onViewCreated labels the rows, marks the value from "arg.CURRENT_VALUE" and attaches one
 * SortMethodClickListener per row. onDestroyView clears the binding, so every binding!! access,
 * updateSelection included, holds only between those two callbacks.
 */
package app.sorting

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.PickerListBinding
import com.bumptech.glide.e_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.bridavia.tienda.common.extensions.setTextAndContentDescription
import es.bridavia.tienda.model.cart.SortingMethod

/**
 * A bottom sheet fragment that presents a choice between two sorting methods you can configure in field arguments.
 */
class SortingOptionsSheet : BottomSheetDialogFragment() {

    var binding: PickerListBinding? = null
    /**
     * Read on first access. On API 33 and up a missing entry fails requireNotNull, and below that
     * casting null to the non-null SortingMethod throws, so both paths reject a missing argument.
     */
    val secondOption by lazy {
        val args = requireArguments()
        if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(args.getSerializable("arg.SECOND_OPTION", SortingMethod::class.java))
        } else {
            args.getSerializable("arg.SECOND_OPTION") as SortingMethod
        }
    }
    /**
     * Read the same way as secondOption, but from "arg.FIRST_OPTION".
     */
    val firstOption by lazy {
        val args = requireArguments()
        if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(args.getSerializable("arg.FIRST_OPTION", SortingMethod::class.java))
        } else {
            args.getSerializable("arg.FIRST_OPTION") as SortingMethod
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PickerListBinding.inflate(
            inflater,
            container
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val args = requireArguments()
        // Uses the same version split as the lazy options, but this value is read again on each
        // view creation instead of being cached.
        val currentOption = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(args.getSerializable("arg.CURRENT_VALUE", SortingMethod::class.java))
        } else {
            args.getSerializable("arg.CURRENT_VALUE") as SortingMethod
        }
        // The first row is labelled from secondOption and the second row from firstOption.
        // updateSelection uses the same pairing, so keep the two in step if either changes.
        binding!!.firstText.setTextAndContentDescription(
            e_2.e(secondOption, context),
            e_2.d(secondOption, context)
        )
        binding!!.secondText.setTextAndContentDescription(
            e_2.e(firstOption, context),
            e_2.d(firstOption, context)
        )
        updateSelection(currentOption)

        // Indices 0 and 1 go to the two option rows in layout order, and 2 goes to the cancel row.
        binding!!.firstOptionLayout.setOnClickListener(SortMethodClickListener(this, 0))
        binding!!.secondOptionLayout.setOnClickListener(SortMethodClickListener(this, 1))
        binding!!.cancelLayout.setOnClickListener(SortMethodClickListener(this, 2))
    }

    fun updateSelection(sortingMethod: SortingMethod?) {
        // Null or any value other than secondOption gives false, so firstIcon gets false and
        // secondIcon gets true; for example, passing firstOption marks the second row.
        val modification = sortingMethod == secondOption
        e_2.o0(binding!!.firstIcon, modification)
        e_2.o0(binding!!.secondIcon, !modification)
    }

    companion object {
        const val DEFAULT_ID = 0

        /** The sheet's two options, as its option suppliers read them. */
        @JvmStatic fun provideFirstOption(sheet: SortingOptionsSheet): SortingMethod = sheet.firstOption

        @JvmStatic fun provideSecondOption(sheet: SortingOptionsSheet): SortingMethod = sheet.secondOption
    }
}

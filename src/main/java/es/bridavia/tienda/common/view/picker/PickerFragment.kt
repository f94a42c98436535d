/*
 * A bottom sheet offers two options and reports the chosen one. The caller sets firstOption,
 * secondOption and optionCallback before the view is built. onViewCreated then labels and tags
 * each row, wires the row clicks to PickerOptionClickListener with a row index, wires cancel to
 * dismiss, and checks the row whose value equals the serialized default in the arguments. The
 * binding exists only between onCreateView and onDestroyView, and every helper dereferences it
 * with !!.
 */
package es.bridavia.tienda.common.view.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.PickerListBinding
import com.bumptech.glide.e_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.sorting.PickerOption
import app.sorting.PickerOptionClickListener
import java.io.Serializable

internal class PickerFragment<T : Serializable> : BottomSheetDialogFragment() {
    /**
     * Defaults to a no-op, so a picker without a callback shows and dismisses without effect.
     */
    @JvmField var optionCallback: (Serializable) -> Unit = {}

    /** optionCallback under the name the my-regulars home screen sets it by. */
    var onOptionSelected: (Serializable) -> Unit
        get() = optionCallback
        set(value) {
            optionCallback = value
        }

    /**
     * A null option leaves that row's tag, text and description as the layout has them.
     */
    @JvmField var firstOption: PickerOption? = null
    @JvmField var secondOption: PickerOption? = null

    private var binding: PickerListBinding? = null

    /**
     * Matches by equals against each option's value and checks the first option that matches. If
     * both values are equal, the first row wins. With no match, both icons keep their current
     * visibility. Calling this with no view throws on the binding.
     */
    fun selectDefaultOption(default: Serializable) {
        when (default) {
            firstOption?.value -> updateCheckmarks(SHOW_FIRST)
            secondOption?.value -> updateCheckmarks(SHOW_SECOND)
        }
    }

    /**
     * One icon becomes VISIBLE and the other INVISIBLE, so the row keeps its space. Indices other
     * than 0 and 1 change nothing.
     */
    private fun updateCheckmarks(checkedOption: Int) {
        when (checkedOption) {
            SHOW_FIRST -> {
                binding!!.firstIcon.visibility = View.VISIBLE
                binding!!.secondIcon.visibility = View.INVISIBLE
            }
            SHOW_SECOND -> {
                binding!!.firstIcon.visibility = View.INVISIBLE
                binding!!.secondIcon.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PickerListBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held. Helpers must not run
        // after this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpOptionListeners()
        setUpCancel()
        setUpMainOptionsLabel()
        // The arguments must carry EXTRA_DEFAULT_OPTION, because a missing bundle or key throws
        // here.
        val defaultOption = arguments?.getSerializable("EXTRA_DEFAULT_OPTION")!!
        selectDefaultOption(defaultOption)
    }

    private fun setUpOptionListeners() {
        binding!!.firstOptionLayout.setOnClickListener(PickerOptionClickListener(this, SHOW_FIRST))
        binding!!.secondOptionLayout.setOnClickListener(PickerOptionClickListener(this, SHOW_SECOND))
    }

    private fun setUpCancel() {
        e_2.b0(binding!!.cancelLayout, this::dismiss)
    }

    private fun setUpMainOptionsLabel() {
        firstOption?.let { option ->
            binding!!.firstOptionLayout.tag = option.value
            binding!!.firstText.setText(option.text)
            // option.contentDescription is a string resource id, resolved with getString.
            binding!!.firstText.contentDescription = getString(option.contentDescription)
        }

        secondOption?.let { option ->
            binding!!.secondOptionLayout.tag = option.value
            binding!!.secondText.setText(option.text)
            binding!!.secondText.contentDescription = getString(option.contentDescription)
        }
    }

    /**
     * These indices are shared by updateCheckmarks and the click listeners: 0 is the first row and
     * 1 is the second.
     */
    companion object {
        private const val SHOW_FIRST = 0
        private const val SHOW_SECOND = 1
    }
}

/*
 * Shows a bottom sheet that the user can only close with its button, displaying a cutoff hour and
 * a cutoff date passed in as arguments. initDependencies takes the view model, resource provider
 * and navigator from the OrderComponent graph. setupViews then fills the two texts, capitalizing
 * the date's first character.
 */
package es.bridavia.tienda.modules.order.fragment

import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentEarlierCutoffBinding
import di.OrderComponent
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.fragment.BaseBottomSheetDialogFragment
import es.bridavia.tienda.modules.order.EarlierCutoffViewModel
import strings.StringChecks

/**
 * A simple [BaseBottomSheetDialogFragment] subclass.
 *
 * Arguments:
 * cutoff_date_limit: String,
 * cutoff_hour_limit: String,
 */

class EarlierCutoffBottomSheetDialogFragment :
        BaseBottomSheetDialogFragment<EarlierCutoffViewModel,
                Any,
                FragmentEarlierCutoffBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEarlierCutoffBinding =
            FragmentEarlierCutoffBinding::inflate

    override fun getTheme() = R.style.BaseBottomSheetDialogTheme

    /**
     * If no OrderComponent is found, the let block is skipped and none of the three members is
     * assigned here.
     */
    override fun initDependencies() {
        findDependency<OrderComponent?>(OrderComponent::class.java)?.let {
            val graph = it.graph
            val dependencies = graph.appComponent.getDependencies()
            b_2.g(dependencies)
            viewModel = EarlierCutoffViewModel(dependencies)
            val appComponent = graph.appComponent
            resourceProvider = appComponent.resourceProvider()
            val navigator = appComponent.navigator()
            b_2.g(navigator)
            this.navigator = navigator
        }

    }

    override fun setupViews() {
        // Back presses and taps outside the sheet do not dismiss it, so the button's dismiss() is
        // the only way out shown here.
        isCancelable = false

        // Missing arguments or keys become empty strings, so the texts show blank rather than
        // failing.
        val hourLimit: String = arguments?.getString("cutoff_hour_limit") ?: ""
        val dateLimit: String = arguments?.getString("cutoff_date_limit") ?: ""

        binding.hourText.text = hourLimit
        // An empty date is left as is, which keeps dateLimit[0] from being read. Otherwise
        // "martes" becomes "Martes": chars[0] = 'M', then indices 1 until 6 are copied to offset
        // 1.
        binding.dateText.text = if (StringChecks.isNotEmpty(dateLimit) && !Character.isUpperCase(dateLimit[0])) {
            val length = dateLimit.length
            val chars = CharArray(length)
            chars[0] = Character.toTitleCase(dateLimit[0])
            dateLimit.toCharArray(chars, 1, 1, length)
            String(chars)
        } else dateLimit

        binding.button.setOnClickListener { dismiss() }
    }

    companion object {
        const val NO_RESULT_CODE = 0
    }
}

/*
 * Shows the order confirmation screen as the view half of OrderCompletedPresenter. setupPresenter
 * reads the serialized Order from the fragment arguments and builds the presenter through factory,
 * so the lateinit factory must be assigned before that call. setupListeners routes the close
 * button, the toolbar and two fragment results back to the presenter. The presenter then drives
 * the screen through the show methods, which fill text views or open dialogs guarded by fragment
 * tags, and through requestNotificationPermission.
 */
package es.bridavia.tienda.modules.order.fragment

import android.Manifest
import android.os.Build
import com.bumptech.glide.f_2
import com.bumptech.glide.g_2
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.single.PermissionListener
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.listenFragmentResult
import es.bridavia.tienda.common.extensions.parseHtml
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentOrderCompletedNewBinding
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.modules.order.OrderCompletedPresenter
import es.bridavia.tienda.modules.order.OrderCompletedView
import factories.OrderCompletedPresenterFactory
import formatters.PriceFormatter
import fragments.BaseBindingFragment
import fragments.EarlierCutoffResultListener
import fragments.PermissionResultListener

class OrderCompletedFragmentNew : BaseBindingFragment<OrderCompletedPresenter, OrderCompletedView,
        FragmentOrderCompletedNewBinding>(), OrderCompletedView {

    companion object {
        /**
         * This is the result key listened for on parentFragmentManager, the same manager the
         * payment timing dialog is shown on. A result posted under it reaches
         * onInfoDialogCloseClicked.
         */
        private const val PAYMENT_TIMING_DISMISSED = "payment_timing_dismissed"
    }

    lateinit var factory: OrderCompletedPresenterFactory

    override val bindingInflater = FragmentOrderCompletedNewBinding::inflate

    override fun setupPresenter() {
        val bundle = requireArguments()
        // The typed getSerializable overload exists only from API 33, so older versions use the
        // deprecated call with a cast. A missing "order" argument throws in either branch.
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(bundle.getSerializable("order", Order::class.java))
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("order") as Order
        }
        presenter = factory.create(order = order)
    }

    override fun setupListeners() = with(binding) {
        setupToolbarBack(this@OrderCompletedFragmentNew, layoutToolbar.toolbar, null)
        btnClose.setOnClickListener { presenter.onCloseClicked() }
        listenFragmentResult("earlier_cutoff_dialog_result", EarlierCutoffResultListener(this@OrderCompletedFragmentNew, 0))
        // The fragment is passed as lifecycle owner, so the listener is dropped when the fragment
        // is destroyed and results are only delivered while it is started.
        parentFragmentManager.setFragmentResultListener(PAYMENT_TIMING_DISMISSED, this@OrderCompletedFragmentNew) { _, _ ->
            this@OrderCompletedFragmentNew.presenter.onInfoDialogCloseClicked()
        }
    }

    override fun showOrderNumber(text: String) {
        binding.tvOrderNumber.text = getString(R.string.order_number_confirmed, text).parseHtml()
    }

    override fun showTotal(total: Double) {
        // context is null once the fragment is detached, and in that case the total is simply left
        // unset.
        context?.let { binding.tvTotalCost.text = PriceFormatter(it).format(total) }
    }

    override fun showEmail(email: String?) {
        binding.tvEmail.text = getString(R.string.check_email_info, email)
    }

    override fun showAddress(address: String) {
        binding.tvDeliveryAddress.text = address
    }

    override fun showDeliveryAddressDetail(detail: String) {
        binding.tvDeliveryAddressDetail.text = detail
        g_2.i0(binding.tvDeliveryAddressDetail)
    }

    override fun showDeliveryNote(date: String?, day: String?, time: String?) {
    }

    override fun showPostalCodeAndTown(postalCode: String, town: String?) {
        // For example, postal code "12345" with town "Town" gives "12345 Town", while a null town
        // leaves just "12345".
        val postalCodeAndTown = if (town == null) postalCode else "$postalCode $town"
        binding.tvDeliveryPostalCodeAndTown.text = postalCodeAndTown
    }

    override fun showDeliveryWindow(dateMonth: String?, startHour: String?, endHour: String?) {
    }

    override fun showSlotDate(numericalDate: String?, month: String?, year: String?) {
        binding.tvDeliveryDate.text = getString(R.string.full_date_for_slots, numericalDate, month, year)
    }

    override fun showEarlierCutoffDialog(
        limitFulfillDeliverySlot: String?, earlierCutoffDate: String?,
        earlierCutoffDayOfTheWeek: String?, earlierCutoffHour: String?,
    ) {
        // The tag lookup keeps a second copy of the dialog from stacking if the presenter asks
        // again while one is already attached, for example after recreation.
        if (childFragmentManager.findFragmentByTag("qd.a") == null) {
            f_2.t(
                getString(R.string.deadline_hour, limitFulfillDeliverySlot),
                getString(
                    R.string.earlier_cutoff_date_limit,
                    earlierCutoffDate, earlierCutoffDayOfTheWeek, earlierCutoffHour
                )
            ).show(childFragmentManager, "qd.a")
        }
    }

    override fun close() {
        // This finishes the host activity, which closes the whole screen rather than popping only
        // this fragment.
        activity?.finish()
    }

    override fun showInfoDialog() {
        f_2.D(requireContext(), childFragmentManager)
    }

    override fun showPaymentTimingDialog() {
        // Without a view the fragment is not on screen, so no dialog is opened.
        if (view == null) return
        PaymentTimingDialogFragment().show(
            parentFragmentManager,
            "es.bridavia.tienda.modules.order.fragment.b"
        )
    }

    override fun requestNotificationPermission() {
        val permissionlistener: PermissionListener = PermissionResultListener(this, 1)
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that nothing is
        // requested and the listener is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Dexter.withContext(context)
                    .withPermission(Manifest.permission.POST_NOTIFICATIONS)
                    .withListener(permissionlistener).check()
        }
    }
}

/*
 * Lists the customer's saved payment methods and routes every change through
 * PaymentMethodListPresenter. initPresenter builds the presenter from the singleton component.
 * initViews then wires the RecyclerView delegates, the add button and a fragment result listener
 * to it. Adding a method goes out through resultLauncher. When the presenter calls authenticate,
 * authenticationLauncher runs the bank challenge and refetches the list on success. Choices made
 * in the action sheet come back as a Bundle and become set-default or delete calls.
 */
package es.bridavia.tienda.modules.profile.fragment

import app.sections.SectionAccessibilityDelegate
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.e_2
import app.contracts.PaymentFlowContract
import app.reporting.ErrorReporter2 as CrashReportingTool
import databinding.FragmentPaymentMethodListBinding
import scheduling.DelayedActions
import di.PresenterFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setFragmentResultListener
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.modules.payments.fragment.PaymentMethodActionListAction
import es.bridavia.tienda.modules.profile.PaymentMethodListPresenter
import es.bridavia.tienda.modules.profile.PaymentMethodListView
import app.imageview.ImageLoader
import io.sentry.util.k_2
import javax.inject.Inject
import multitype.MultiTypeAdapter
import screens.PresenterBaseFragment
import adapter.AddNewElementAdapterDelegate
import adapter.PaymentMethodAdapter
import viewbinders.SimpleViewBinder

class PaymentMethodListFragment :
        PresenterBaseFragment<PaymentMethodListPresenter, PaymentMethodListView, FragmentPaymentMethodListBinding>(),
        PaymentMethodListView {

    /**
     * These are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException. initPresenter needs factory; initViews passes
     * imageLoader and crashReportingTool to the row adapter.
     */
    @Inject lateinit var factory: PresenterFactory
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var crashReportingTool: CrashReportingTool

    /**
     * Assigned only in initViews and kept as the RecyclerView's adapter, so it cannot be read
     * before initViews has run.
     */
    lateinit var detailAdapter: MultiTypeAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentMethodListBinding =
            FragmentPaymentMethodListBinding::inflate

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. The result goes to FragmentResultListener kind 5: an addition
     * that needs authentication is authenticated, a failed one reported, any other reloads the list.
     */
    private val resultLauncher =
            registerForActivityResult(PaymentFlowContract(5), app.shoppinglist.ui.FragmentResultListener<Any?>(this, 5))

    override fun initPresenter() {
        // Each provider's get() supplies one constructor argument: the payment method repository
        // and the shared presenter dependencies.
        val component = factory.parent.singletonComponent
        presenter =
                PaymentMethodListPresenter(
                        component.paymentMethodRepositoryProvider.get(),
                        component.presenterDependenciesProvider.get()
                )
    }

    override fun initViews() {
        setupToolbarBack(binding.layoutToolbar.toolbar as Toolbar, R.string.payment_methods_list_title)
        // Bound references such as presenter::onPaymentMethodClicked capture the presenter
        // instance when they are created, so initPresenter must have assigned it before this line
        // runs.
        val paymentMethodAdapter =
                PaymentMethodAdapter(
                        presenter::onPaymentMethodClicked,
                        imageLoader,
                        crashReportingTool,
                        1
                )

        // Three delegates share one list: saved payment method rows, an add-new row whose tap goes
        // to the same presenter handler as the menu action, and SimpleViewBinder.
        detailAdapter =
                MultiTypeAdapter(
                        listOf(
                                paymentMethodAdapter,
                                AddNewElementAdapterDelegate(presenter::onAddPaymentMethodButtonClicked),
                                SimpleViewBinder()
                        )
                )
        binding.recyclerView.run {
            // This tells RecyclerView that content changes never alter its own size, so it can
            // skip a full relayout of itself when items change.
            setHasFixedSize(true)
            adapter = detailAdapter
            setAccessibilityDelegateCompat(SectionAccessibilityDelegate(this))
        }
        // This button launches the add flow directly. The add row and the menu action go through
        // presenter.onAddPaymentMethodButtonClicked instead.
        binding.btnAddPaymentMethod.setOnClickListener { launchAddPaymentMethod() }
        // The action sheet posts its choice under this key. The Bundle must carry both
        // result.ACTION and result.PAYMENT_METHOD.
        setFragmentResultListener("PaymentMethodActionListFragment") { bundle ->
            handleActionResult(bundle)
        }
        super.initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // When e_2.K holds for the placeholder view, it returns before inflating, so the menu gets
        // no add action.
        if (e_2.K(binding.noPaymentMethodListPlaceholder)) return
        inflater.inflate(R.menu.menu_payment_method_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> navigateBack()
            R.id.action_add_payment_method -> presenter.onAddPaymentMethodButtonClicked()
        }
        return false
    }

    /** The bank's challenge for a card just added: once passed the list reloads, else the failure is shown. */
    private val authenticationLauncher =
            registerForActivityResult(app.contracts.TpvResultContract()) { result ->
                if (result == es.bridavia.tienda.modules.payments.activity.TpvResult.Success) {
                    presenter.fetchPaymentMethodList()
                } else {
                    onAdditionFailed()
                }
            }

    override fun authenticate(context: es.bridavia.tienda.model.payment.AuthenticationContext) {
        // This is part of PaymentMethodListView. launch can run here because
        // authenticationLauncher is a property initializer, which runs at construction wherever it
        // sits in the class body.
        authenticationLauncher.launch(context)
    }

    /** Adding a payment method failed (FragmentResultListener 5): the customer is told so. */
    fun onAdditionFailed() {
        showError(getString(R.string.payment_method_addition_failed))
    }

    fun launchAddPaymentMethod() {
        val paymentMethodContext = PaymentMethodContext.Profile
        val guard = clickGuard
        // Ignores repeated taps until the guard is released
        if (guard.locked) return
        // Locking before the launch sends a second tap during startup to the early return. The
        // lock is not cleared here; DelayedActions.unlockAfter gets the guard, its pending jobs
        // and 700L to release it later.
        guard.locked = true
        resultLauncher.launch(paymentMethodContext, null)
        DelayedActions.unlockAfter(guard, guard.pendingJobs as PendingJobs, 700L)
    }

    private fun handleActionResult(bundle: Bundle) {
        // From API 33, the typed getSerializable overload is used, and requireNotNull throws
        // IllegalArgumentException when the key is absent. Older versions cast the untyped result,
        // and a missing value fails on the cast to the non-null type. Either way, a malformed
        // Bundle throws before reaching the presenter.
        val action =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireNotNull(
                            bundle.getSerializable(
                                    "result.ACTION",
                                    PaymentMethodActionListAction::class.java
                            )
                    )
                } else {
                    bundle.getSerializable("result.ACTION") as PaymentMethodActionListAction
                }

        // The payment method is read the same way, so both keys are required.
        val paymentMethod =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireNotNull(bundle.getSerializable("result.PAYMENT_METHOD", PaymentMethod::class.java))
                } else {
                    bundle.getSerializable("result.PAYMENT_METHOD") as PaymentMethod
                }

        // For example, a Bundle holding DELETE and a card passes that card to
        // presenter.removePaymentMethod. SET_AS_DEFAULT passes it to setDefaultPaymentMethod
        // instead.
        when (action) {
            PaymentMethodActionListAction.SET_AS_DEFAULT ->
                    presenter.setDefaultPaymentMethod(paymentMethod)
            PaymentMethodActionListAction.DELETE ->
                    presenter.removePaymentMethod(paymentMethod)
            else -> k_2.b()
        }
    }

    companion object {
        /** The action sheet's result handled for this list (the form the hub's listener calls). */
        @JvmStatic
        fun handlePaymentMethodResult(fragment: PaymentMethodListFragment, bundle: Bundle) =
                fragment.handleActionResult(bundle)
    }
}

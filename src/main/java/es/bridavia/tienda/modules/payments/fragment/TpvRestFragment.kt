/*
 * Shows a TPV payment screen backed by a REST repository, listing checkout or order details in a
 * RecyclerView and returning the outcome to the activity. onAttach fills factory and the base
 * fields appUpdater, doubleTapBlocker, messageManager and remoteConfig from the generated fragment
 * component, but only while factory is unset. initPresenter then reads the AuthenticationContext
 * argument and uses its PaymentMethodContext to pick both the item delegates and the repository
 * for Checkout or Order, raising an error for Profile. showSuccess, showFailure, showCancel and
 * back presses all go through handleTpvResult, which sets RESULT_OK with the outcome extra and
 * finishes the activity.
 */
package es.bridavia.tienda.modules.payments.fragment

import app.sections.SectionAccessibilityDelegate
import adapter.AdapterDelegate
import adapter.DelegatesAdapter
import adapterdelegates.DelegateItem
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import appdelegates.ApplicationDelegates
import base.BaseLoadingPresenterFragment
import databinding.FragmentRestViewBinding
import detailitems.DeliverySelectedSlotItem
import detailitems.DetailItem
import detailitems.PurchaseDetailItem
import detailitems.PurchaseItem
import app.payment.serializers.TimerItem
import app.payment.serializers.VariableWeightItem
import errors.Errors
import es.bridavia.tienda.common.base.PresenterEnvironment
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.modules.payments.TpvRestPresenter
import es.bridavia.tienda.modules.payments.TpvRestView
import es.bridavia.tienda.modules.payments.activity.TpvResult
import es.bridavia.tienda.repository.payments.CheckoutTpvRestRepository
import es.bridavia.tienda.repository.payments.OrderTpvRestRepository
import es.bridavia.tienda.repository.payments.TpvRestRepository
import app.price.PriceSpanFormatter
import orderdelegates.PayOrderApplicationDelegates
import app.reporting.ErrorReporter2 as ErrorReporter
import tpvrest.TpvRestPresenterFactory
import java.util.Objects

class TpvRestFragment: BaseLoadingPresenterFragment<TpvRestPresenter, TpvRestView, FragmentRestViewBinding>(), TpvRestView {
    /**
     * Assigned in onAttach unless already set. initPresenter reads context, component and the API,
     * cache, session, tracker and orders fields from it.
     */
    lateinit var factory: TpvRestPresenterFactory

    /**
     * Assigned in setupViews; reading it before the views are set up throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detailAdapter: DelegatesAdapter

    /**
     * The !! turns the inflater's null, which follows a raised failure, into a
     * NullPointerException.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRestViewBinding =
        { inflater, parent, attach -> TpvRestFragmentBindingInflater(inflater, parent, attach)!! }

    /**
     * Filled from the host's fragment component (TpvActivity is a Hilt-style activity) before the
     * presenter is built on attach, as the other TPV screens' Hilt bases do.
     */
    override fun onAttach(context: android.content.Context) {
        // The isInitialized check leaves a factory that is already assigned untouched, along with
        // the other injected fields, so a repeated attach does not rebuild them.
        if (!this::factory.isInitialized) {
            // The generated component is cast to app.di.FragmentComponent; a host with another
            // component type throws ClassCastException here.
            val component = dagger.hilt.android.internal.managers.FragmentComponentManager(this)
                .generatedComponent() as app.di.FragmentComponent
            appUpdater = component.appComponent.appUpdater.get()
            doubleTapBlocker = component.blockerFactory.create()
            messageManager = component.appComponent.bottomBarToast.get()
            remoteConfig = component.appComponent.remoteConfigManager.get()
            factory = TpvRestPresenterFactory(context, component.tpvHtmlComponentProvider.get())
        }
        // The fields are filled before super.onAttach, so they are already set when the base
        // attach step runs.
        super.onAttach(context)
    }

    override fun initPresenter() {
        val bundle = requireArguments()
        val serializable =
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(ARG_AUTHENTICATION_CONTEXT, AuthenticationContext::class.java)
            } else {
                bundle.getSerializable(ARG_AUTHENTICATION_CONTEXT) as? AuthenticationContext
            }
        // A missing or mistyped argument returns without assigning presenter, as in
        // TpvHtmlFragment.
        val authenticationContext = serializable ?: return

        val context = factory.context
        val paymentMethodContext = authenticationContext.paymentMethodContext
        // Used as an expression, this when compiles without an else branch only because these
        // branches cover every PaymentMethodContext case. Checkout and Order each get a delegates
        // object built with a PriceSpanFormatter over the context's resources.
        val delegates: ApplicationDelegates =
            when (paymentMethodContext) {
                is PaymentMethodContext.Checkout ->
                    io.sentry.internal.debugmeta.c_2(
                        11,
                        context,
                        PriceSpanFormatter(Objects.requireNonNull(context.resources)),
                    )

                is PaymentMethodContext.Order ->
                    PayOrderApplicationDelegates(
                        PriceSpanFormatter(Objects.requireNonNull(context.resources)),
                        12,
                    )

                is PaymentMethodContext.Profile -> {
                    // For Profile, Errors.raise is called; if it returns, initPresenter exits and
                    // no presenter is built.
                    Errors.raise("Profile context is not supported for TpvRestPresenterFactory")
                    return
                }
            }

        val component = factory.component
        // A second split on the same context chooses the repository. Checkout passes the checkout
        // id, and Order passes the order id plus ordersApi.
        val repository: TpvRestRepository =
            when (paymentMethodContext) {
                is PaymentMethodContext.Checkout ->
                    CheckoutTpvRestRepository(
                        factory.paymentsApi,
                        factory.paymentsCache,
                        factory.userSession,
                        factory.paymentsTracker,
                        paymentMethodContext.checkout.id,
                    )

                is PaymentMethodContext.Order ->
                    OrderTpvRestRepository(
                        factory.paymentsApi,
                        factory.paymentsCache,
                        factory.userSession,
                        factory.paymentsTracker,
                        paymentMethodContext.order.id,
                        factory.ordersApi,
                    )

                is PaymentMethodContext.Profile -> {
                    Errors.raise("Profile context is not supported for TpvRestPresenterFactory")
                    return
                }
            }

        // The error reporter and presenter environment come from app-component providers and are
        // cast to the types TpvRestPresenter takes.
        val appComponent = component.parent.appComponent
        presenter =
            TpvRestPresenter(
                authenticationContext,
                repository,
                delegates,
                appComponent.errorReporterProvider.get() as ErrorReporter,
                appComponent.presenterEnvironmentProvider.get() as PresenterEnvironment,
            )
    }

    /**
     * Extends the base behaviour by also showing the list.
     */
    override fun showContent() {
        super.showContent()
        binding.recyclerView.isVisible = true
    }

    override fun hideContent() {
        super.hideContent()
        // isGone hides the list and also removes it from layout, so it takes no space while
        // content is hidden.
        binding.recyclerView.isGone = true
    }

    override fun setupViews() {
        // Each DelegateItem pairs an item class with an int passed as given; six item types are
        // registered.
        detailAdapter = DelegatesAdapter(
            listOf<AdapterDelegate>(
                DelegateItem(DetailItem::class.java, 3),
                DelegateItem(TimerItem::class.java, 7),
                DelegateItem(VariableWeightItem::class.java, 6),
                DelegateItem(PurchaseDetailItem::class.java, 5),
                DelegateItem(PurchaseItem::class.java, 4),
                DelegateItem(DeliverySelectedSlotItem::class.java, 2),
            )
        )

        binding.recyclerView.run {
            adapter = detailAdapter
            // setHasFixedSize tells RecyclerView that changes to adapter content do not change its
            // own size, so it can skip a full relayout on those changes.
            setHasFixedSize(true)
            setAccessibilityDelegateCompat(SectionAccessibilityDelegate(this))
        }

        // The binding's toolbar field is cast to Toolbar before being passed, with null as the
        // second argument.
        setupToolbarBack(binding.toolbar.toolbar as Toolbar, null)

        // Back is reported as Cancel; the callback is tied to viewLifecycleOwner, so it is dropped
        // when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleTpvResult(TpvResult.Cancel)
                }
            },
        )
    }

    override fun showSuccess() {
        handleTpvResult(TpvResult.Success)
    }

    override fun showFailure() {
        handleTpvResult(TpvResult.Failure)
    }

    override fun showCancel() {
        handleTpvResult(TpvResult.Cancel)
    }

    /**
     * RESULT_OK is set for every outcome, so only the extra tells them apart. Unlike
     * TpvHtmlFragment's version, no call is made before the intent is built.
     */
    fun handleTpvResult(tpvResult: TpvResult?) {
        val intent =
            Intent()
                .apply {
                    putExtra(EXTRA_TPV_RESULT, tpvResult)
                }

        requireActivity().run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    /**
     * These are the same key strings that TpvHtmlFragment uses for its argument and result extra.
     */
    companion object {
        private const val ARG_AUTHENTICATION_CONTEXT = "ARG_AUTHENTICATION_CONTEXT"

        private const val EXTRA_TPV_RESULT = "extra.EXTRA_TPV_RESULT"
    }
}

/*
 * Shows the user's payment methods in a RecyclerView and sends row taps, add requests and menu
 * actions to a PaymentMethodListPresenter. createPresenter builds that presenter from repositories
 * held by the injected factory's singleton component. setupViews relies on createPresenter having
 * run first, because it fetches the presenter to wire the list rows, the add-item row, the bottom
 * button and the toolbar menu. The presenter answers through the PaymentMethodListNewView methods,
 * such as showPaymentMethodActions, which opens an actions dialog as a child fragment.
 */
package es.bridavia.tienda.modules.profile.fragment

import a4.a_2
import actions.PaymentMethodActionsDialog
import adapters.ViewBinderAdapter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import base.P_2
import app.reporting.ErrorReporter2 as CrashReportingTool
import databinding.FragmentPaymentMethodListNewBinding
import di.PresenterFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.ToolbarExtensions
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.modules.profile.PaymentMethodListNewView
import es.bridavia.tienda.modules.profile.PaymentMethodListPresenter
import app.imageview.ImageLoader
import javax.inject.Inject
import l0.c_2
import viewbinders.AddNewItemViewBinder
import viewbinders.FooterViewBinder
import viewbinders.PaymentMethodViewBinder

class PaymentMethodListNewFragment :
    BaseFragment<PaymentMethodListPresenter, PaymentMethodListNewView, FragmentPaymentMethodListNewBinding>(),
    PaymentMethodListNewView {

    @Inject
    lateinit var factory: PresenterFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var crashReportingTool: CrashReportingTool

    lateinit var detailAdapter: ViewBinderAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentMethodListNewBinding =
        FragmentPaymentMethodListNewBinding::inflate

    val resultLauncher = c_2.o0(this, a_2(P_2(this, 1), 0))

    override fun createPresenter() {
        val component = factory.component.singletonComponent
        presenter = PaymentMethodListPresenter(
            component.paymentMethodRepositoryProvider.get(),
            component.presenterDependenciesProvider.get(),
        )
    }

    override fun setupViews() {
        ToolbarExtensions.setupToolbar(this, requireBinding().toolbarLayout.toolbar, R.string.payment_methods_list_title)
        // Bound method references capture the presenter returned at this moment, so if the
        // presenter is later replaced, these rows keep calling the old one.
        detailAdapter = ViewBinderAdapter(
            listOf(
                PaymentMethodViewBinder(
                    requirePresenter()::onPaymentMethodClicked,
                    imageLoader,
                    crashReportingTool,
                    1
                ),
                AddNewItemViewBinder(
                    0,
                    requirePresenter()::onAddPaymentMethodButtonClicked
                ),
                FooterViewBinder()
            )
        )
        requireBinding().recyclerView.run {
            adapter = detailAdapter
            // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
            // a full relayout on item updates.
            setHasFixedSize(true)
        }
        // The button, the add-new-item row and the add menu action all lead to
        // onAddPaymentMethodButtonClicked.
        requireBinding().button.setOnClickListener {
            requirePresenter().onAddPaymentMethodButtonClicked()
        }
        // Listens for results posted under the key "PaymentMethodActionListNewFragment".
        ToolbarExtensions.setResultListener(this, "PaymentMethodActionListNewFragment", P_2(this, 0))
    }

    // Opens the actions dialog for the selected payment method unless one is already shown
    override fun showPaymentMethodActions(paymentMethod: PaymentMethod, hideSetAsDefaultAction: Boolean) {
        if (childFragmentManager.findFragmentByTag("H6.G") == null) {
            val dialog = PaymentMethodActionsDialog()
            // The flag and the payment method travel as fragment arguments, so they survive the
            // dialog being recreated.
            dialog.arguments = android.support.v4.media.session.a_2.f(
                Pair("arg.HIDE_SET_AS_DEFAULT_ACTION", hideSetAsDefaultAction),
                Pair("arg.ARG_PAYMENT_METHOD", paymentMethod)
            )
            dialog.show(childFragmentManager, "H6.G")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // While the empty state is visible, no menu is inflated and the add action is absent.
        // Visibility is read only when the menu is created, so a later change needs the menu to be
        // invalidated before it takes effect.
        if (requireBinding().emptyStateLayout.visibility == View.VISIBLE) {return}

        inflater.inflate(R.menu.menu_payment_method_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home navigates back, the add action goes to the presenter, and any other item is ignored
        // here.
        when (item.itemId) {
            android.R.id.home -> navigateBack()
            R.id.action_add_payment_method -> requirePresenter().onAddPaymentMethodButtonClicked()
        }
        return false
    }
}

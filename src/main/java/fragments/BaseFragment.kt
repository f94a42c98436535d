package fragments

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.di.DataSourceComponent
import clicks.ClickGuard
import es.bridavia.tienda.MercadonaApplication
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.BaseView
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.modules.payments.fragment.PaymentMethodPickerNewFragment
import injection.PaymentMethodPickerFactory

/**
 * Base of the payment method picker (PaymentMethodPickerNewFragment): on attach it takes its fields
 * from the app's graph, then the screen builds its presenter (createPresenter); once the layout is
 * inflated the screen sets its views up (setUpViews).
 */
abstract class BaseFragment<P : BasePresenter<*>, V : BaseView, B : ViewBinding> : BaseMvpFragment<P, V, B>() {

    abstract fun createPresenter()

    abstract fun setUpViews()

    override fun onAttach(context: Context) {
        val graph = (context.applicationContext as MercadonaApplication).component.generatedComponent() as DataSourceComponent
        appUpdater = graph.appUpdaterProvider.get()
        messageManager = graph.bottomBarToastProvider.get()
        remoteConfig = graph.remoteConfigManagerProvider.get()
        doubleTapBlocker = ClickGuard()
        (this as PaymentMethodPickerNewFragment).factory = PaymentMethodPickerFactory(graph)
        super.onAttach(context)
    }

    override fun onAttachReady() = createPresenter()

    override fun setupViews() = setUpViews()
}

package app.binders

import adapter.PaymentMethodAdapter
import app.imageview.ImageLoader
import app.reporting.ErrorReporter2
import es.bridavia.tienda.model.profile.PaymentMethod

/** A row kind of the incidence detail (adapter.MultiTypeAdapter: model class and kind, 1 the incidence reasons). */
typealias ItemTypeDelegate = adapter.MultiTypeAdapter

/** The incidence's payment method rows (PaymentMethodAdapter kind 0: the presenter's ItemPaymentMethod rows); a tap hands the wrapped method on. */
fun PaymentMethodDelegate(
    imageLoader: ImageLoader,
    onClick: (PaymentMethod) -> Unit,
    errorReporter: ErrorReporter2,
): PaymentMethodAdapter = PaymentMethodAdapter({ method: Any? -> onClick(method as PaymentMethod) }, imageLoader, errorReporter, 0)

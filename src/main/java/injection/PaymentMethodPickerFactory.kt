package injection

import app.di.DataSourceComponent

/** Where the payment method picker takes its presenter's parts: the app's graph. */
class PaymentMethodPickerFactory(@JvmField val appComponent: DataSourceComponent)

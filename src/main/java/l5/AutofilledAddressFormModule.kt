package l5

import app.di.DataSourceComponent

/** The autofilled address form's component: its config and the app's graph its presenter is built from. */
class AutofilledAddressFormModule(
    val config: AddressFormConfig,
    val appComponent: DataSourceComponent,
)

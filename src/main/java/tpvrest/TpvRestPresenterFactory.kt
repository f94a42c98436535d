package tpvrest

import android.content.Context
import app.config.RemoteConfigManager
import app.reporting.ErrorReporter2
import es.bridavia.tienda.common.api.Endpoints
import kotlinx.serialization.json.Json
import session.SessionManager

/** The TPV REST screen's component (the TPV screens share one shape: the parent gives the app graph). */
typealias TpvRestComponent = di.TpvHtmlComponent

/**
 * What TpvRestFragment builds its presenter from: the context for the price formatting and, from
 * the app component, what the REST payment sessions are made of.
 */
class TpvRestPresenterFactory(
    @JvmField val context: Context,
    @JvmField val component: TpvRestComponent,
) {
    private val appComponent get() = component.parent.appComponent

    val paymentsApi: Endpoints get() = appComponent.endpoints.get()

    val paymentsCache: SessionManager get() = appComponent.sessionManager.get()

    val userSession: ErrorReporter2 get() = appComponent.errorReporterProvider.get()

    val paymentsTracker: RemoteConfigManager get() = appComponent.remoteConfigManager.get()

    val ordersApi: Json get() = appComponent.jsonProvider.get()
}

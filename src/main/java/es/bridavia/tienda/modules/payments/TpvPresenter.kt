/*
 * Collects two authentication flows in the caller's scope, each on its own, with separate loading,
 * error and result handling through the view and handleResult.
 */
package es.bridavia.tienda.modules.payments

import auth.AuthResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class TpvPresenter {

    fun authenticate(scope: CoroutineScope, source1: Flow<AuthResult>, source2: Flow<AuthResult>) {
        source1
            .onStart { view?.showLoading() }
            .catch { view?.showError() }
            .onEach { handleResult(it) }
            .launchIn(scope)
        source2
            .onStart { view?.showLoading() }
            .catch { view?.showError() }
            .onEach { handleResult(it) }
            .launchIn(scope)
    }
}

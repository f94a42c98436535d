package es.bridavia.tienda.modules.addresses

import app.model.PaginatedList
import app.model.serializers.AccuracyResponse
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.model.profile.SuggestedAddress
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** saveAddress's start step, under the name the compiler gave it: the loading dialog shows. */
class `AddressFormPresenter$saveAddress$1`(
    private val presenter: AddressFormPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.showLoadingOnSaveStart()
}

/** saveAddress's completion step, under the name the compiler gave it: the loading dialog goes. */
class `AddressFormPresenter$saveAddress$2`(
    private val presenter: AddressFormPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable?) = presenter.hideLoadingOnSaveError()
}

/** saveAddress's result step, under the name the compiler gave it: the saved address goes back to the caller. */
class `AddressFormPresenter$saveAddress$3`(
    private val presenter: AddressFormPresenter,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = presenter.onAddressSaved(result as Address)
}

/** checkAccuracy's start step, under the name the compiler gave it: the loading dialog shows. */
class `AddressFormPresenter$getAddressAccuracy$1`(
    private val presenter: AddressFormPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.showLoadingOnAccuracyStart()
}

/** checkAccuracy's completion step, under the name the compiler gave it: the loading dialog goes. */
class `AddressFormPresenter$getAddressAccuracy$2`(
    private val presenter: AddressFormPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable?) = presenter.hideLoadingOnAccuracyError()
}

/**
 * checkAccuracy's result step, under the name the compiler gave it: a well located address is
 * saved (or its postal code questioned), any other one opens the map.
 */
class `AddressFormPresenter$getAddressAccuracy$3`(
    private val addressToSave: SuggestedAddress,
    private val presenter: AddressFormPresenter,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = presenter.onAccuracyResult(addressToSave, result as AccuracyResponse)
}

/** onStart's address list step, under the name the compiler gave it: whether the customer has addresses yet. */
class `AddressFormPresenter$getAddressList$1`(
    private val presenter: AddressFormPresenter,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(result: Any?) = presenter.updateIsNewAddress(result as PaginatedList<Address>)
}

/** onPostalCodeChanged's lookup step, under the name the compiler gave it: the town of the postal code fills in. */
class `AddressFormPresenter$fetchTownForPostalCode$1`(
    private val presenter: AddressFormPresenter,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = presenter.onTownFetched(result as SuggestedAddress)
}

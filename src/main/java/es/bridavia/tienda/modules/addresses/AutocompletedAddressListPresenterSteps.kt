package es.bridavia.tienda.modules.addresses

import app.session2.SessionInfo
import es.bridavia.tienda.model.profile.SuggestedAddress
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** onAddressSelected's start step, under the name the compiler gave it (the loading dialog shows). */
class `AutocompletedAddressListPresenter$getAddressFromAutocompletedAddress$1`(
    presenter: AutocompletedAddressListPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<SuggestedAddress>) -> Unit by AutocompletedAddressListPresenterGetAddressFromAutocompletedAddress1(presenter)

/** onAddressSelected's result step, under the name the compiler gave it (the suggested address's form opens). */
class `AutocompletedAddressListPresenter$getAddressFromAutocompletedAddress$2`(
    presenter: AutocompletedAddressListPresenter,
    continuation: Continuation<*>?,
) : suspend (SuggestedAddress) -> Unit by AutocompletedAddressListPresenterGetAddressFromAutocompletedAddress2(presenter)

/** onQueryChanged's result step, under the name the compiler gave it (the suggestions show). */
class `AutocompletedAddressListPresenter$getAutocompletedAddressList$1`(
    presenter: AutocompletedAddressListPresenter,
    continuation: Continuation<*>?,
) : suspend (List<SessionInfo?>) -> Unit by AutocompletedAddressListPresenterGetAutocompletedAddressList1(presenter)

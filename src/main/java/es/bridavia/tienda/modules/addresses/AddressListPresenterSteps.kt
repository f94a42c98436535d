package es.bridavia.tienda.modules.addresses

import android.view.View
import app.model.PaginatedList
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.address.fragment.AddressListFragment
import fullwidth.AddressItem
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.FlowCollector

/** AddressListPresenter's reload action, under the name the compiler gave it: a reference to fetchAddressList. */
class `AddressListPresenter$onReloadButtonListener$1`(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? = (receiver as AddressListPresenter).fetchAddressList()
}

/** fetchAddressList's start step, under the name the compiler gave it: the loading view shows. */
class `AddressListPresenter$fetchAddressList$1`(
    private val presenter: AddressListPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        (presenter.view as BaseMvpFragment<*, *, *>?)?.showLoadingView()
    }
}

/** fetchAddressList's completion step, under the name the compiler gave it: the loading view goes. */
class `AddressListPresenter$fetchAddressList$2`(
    private val presenter: AddressListPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable?) {
        (presenter.view as BaseMvpFragment<*, *, *>?)?.hideLoadingView()
    }
}

/**
 * fetchAddressList's result step, under the name the compiler gave it: no address shows the
 * empty view; otherwise the default address comes first and the others follow, each section
 * under its header.
 */
class `AddressListPresenter$fetchAddressList$3`(
    private val presenter: AddressListPresenter,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val addresses = (result as PaginatedList<Address>).results
        val fragment = presenter.view as AddressListFragment? ?: return
        if (addresses.isEmpty()) {
            fragment.binding.viewNoAddresses.visibility = View.VISIBLE
            fragment.binding.addressesList.visibility = View.GONE
            return
        }
        val navigator = presenter.navigator
        val items = addresses.map { AddressItem(it) }
        val newItems = navigator.primaryMapper(items.filter { navigator.primaryFilter(it) }) +
            navigator.secondaryMapper(items.filter { navigator.secondaryFilter(it) })
        fragment.adapteeCollection.clear()
        fragment.adapteeCollection.addAll(newItems)
        fragment.rvAdapter.notifyDataSetChanged()
        fragment.binding.addressesList.visibility = View.VISIBLE
        fragment.binding.viewNoAddresses.visibility = View.GONE
    }
}

/** onRemoveAddressActionClicked's success step, under the name the compiler gave it: the list loads again without it. */
class `AddressListPresenter$onRemoveAddressActionClicked$1`(
    private val address: Address,
    private val presenter: AddressListPresenter,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = presenter.fetchAddressList()
}

/** onSetDefaultAddressClicked's success step, under the name the compiler gave it: the list loads again. */
class `AddressListPresenter$onSetDefaultAddressClicked$1`(
    private val presenter: AddressListPresenter,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = presenter.fetchAddressList()
}

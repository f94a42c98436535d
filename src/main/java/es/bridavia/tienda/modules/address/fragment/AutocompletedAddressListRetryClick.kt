/*
 * Retries a search by writing the search field's current text back into it, run through the
 * fragment's double-tap blocker.
 */
package es.bridavia.tienda.modules.address.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AutocompletedAddressListRetryClick(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    override operator fun invoke() {
        val fragment = receiver as AutocompletedAddressListFragment
        // Uses the blocker's execute rather than checking and setting locked by hand, as the other
        // click handlers do.
        fragment.doubleTapBlocker.execute {
            fragment.binding.searchView.setText(fragment.binding.searchView.getText())
        }
    }
}

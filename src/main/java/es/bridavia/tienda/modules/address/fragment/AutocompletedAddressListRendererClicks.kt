package es.bridavia.tienda.modules.address.fragment

import renderables.SuggestionRenderable

/**
 * The suggestion row's click in the renderer-built list (AutocompletedAddressListAction kind 0),
 * under the name the compiler gave it (a bound reference to the fragment's click): the tapped
 * suggestion goes the way of the list's own click.
 */
class `AutocompletedAddressListFragment$rvAdapter$2$rendererBuilder$1`(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (SuggestionRenderable, Int) -> Unit {
    override fun invoke(item: SuggestionRenderable, position: Int) {
        AutocompletedAddressListItemClick(
            2, receiver, AutocompletedAddressListFragment::class.java, "onAddressClicked",
            "onAddressClicked(Lsuggestions/SessionInfo;I)V", 0
        ).invoke(item.sessionInfo, position)
    }
}

/**
 * The "enter it by hand" row's click in the renderer-built list (AutocompletedAddressListAction
 * kind 0), under the name the compiler gave it: the manual address form opens (kind 3).
 */
class `AutocompletedAddressListFragment$rvAdapter$2$rendererBuilder$2`(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : () -> Unit {
    override fun invoke() {
        AutocompletedAddressListAction(receiver as AutocompletedAddressListFragment, 3).invoke()
    }
}

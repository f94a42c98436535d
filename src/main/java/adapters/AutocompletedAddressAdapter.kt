package adapters

import app.adapters.RendererAdapter
import app.session2.SessionInfo
import es.bridavia.tienda.modules.address.renderers.AddressEnterManuallyRenderer
import es.bridavia.tienda.modules.address.renderers.AutocompletedAddressRenderer
import fullwidth.FullWidthRenderable
import renderables.SuggestionRenderable
import rendering.RendererRegistry

/**
 * The address search's list: a row per suggested place (tapping one runs onSuggestionClick with it
 * and its position) and, last, the row to enter the address by hand (onEnterManuallyClick).
 */
class AutocompletedAddressAdapter(
    onSuggestionClick: Function2<SessionInfo, Int, Any?>,
    onEnterManuallyClick: Function0<Any?>,
) : RendererAdapter(
    RendererRegistry(14)
        .register(SuggestionRenderable::class.java, AutocompletedAddressRenderer { item, position -> onSuggestionClick(item.sessionInfo, position) })
        .register(FullWidthRenderable::class.java, AddressEnterManuallyRenderer { onEnterManuallyClick() }),
)

/*
 * Defines screen-level analytics events as a sealed family on NamedProperties, each case pairing a
 * fixed event name with a property map. The map is rebuilt by a getter from the data class fields
 * on every read, so it reflects current field values and nothing is cached. Three cases pass their
 * map through ChatIntents.normalizeProperties before returning it, while the two shopping-list
 * cases return a plain map.
 */
package analytics.events

import analytics.NamedProperties
import es.bridavia.tienda.analytics.events.click.ShoppingListSuggestionSource
import es.bridavia.tienda.analytics.events.click.SuggestionReloadClickSource
import es.bridavia.tienda.model.payment.UserFlow
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import app.analytics2.FlowType
import chat.ChatIntents

/**
 * Because the class is sealed, every screen event is one of the five nested cases here, so a when
 * over ScreenEvent can be exhaustive.
 */
sealed class ScreenEvent : NamedProperties() {
    data class ShoppingListSuggestionsView(
        val listId: String,
        val listName: String,
        val suggestions: List<String>,
        val source: ShoppingListSuggestionSource
    ) : ScreenEvent() {
        override val name: String = "sl_suggestions_view"
        /**
         * Suggestions are joined with commas and no spaces, so ["milk", "eggs"] gives "milk,eggs"
         * and an empty list gives an empty string. The source object itself goes into the map, not
         * its value() as in the reload click event.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "list_id" to listId,
                "list_name" to listName,
                "suggestions" to suggestions.joinToString(","),
                "source" to source
            )
    }

    data class ShoppingListSuggestionsReloadClick(
        val listId: String,
        val listName: String,
        val source: SuggestionReloadClickSource,
        val suggestions: List<String>
    ) : ScreenEvent() {
        override val name: String = "sl_suggestions_reload_click"
        /**
         * Uses the same keys as the view event, but source is reduced to source.value() before it
         * goes into the map.
         */
        override val properties: Map<String, Any>
            get() = mapOf(
                "suggestions" to suggestions.joinToString(","),
                "source" to source.value(),
                "list_id" to listId,
                "list_name" to listName
            )
    }

    data class AddressMapSearch(
        val suggestedAddress: SuggestedAddress,
        val coordinates: MapCoordinates,
        val flow: FlowType,
        val eventId: String
    ) : ScreenEvent() {
        override val name = "address_map_view"
        /**
         * Street, number, postal code and town come from the suggested address, and latitude and
         * longitude come from the map coordinates. The eventId is sent under the key flow_id,
         * alongside flow.flowName under flow.
         */
        override val properties: Map<String, Any?>
            get() = ChatIntents.normalizeProperties(
                mapOf(
                    "address_street_name" to suggestedAddress.street,
                    "address_street_number" to suggestedAddress.number,
                    "address_zip_code" to suggestedAddress.postalCode,
                    "address_town" to suggestedAddress.town,
                    "address_latitude" to coordinates.latitude,
                    "address_longitude" to coordinates.longitude,
                    "flow" to flow.flowName,
                    "flow_id" to eventId
                )
            )
    }

    data class PsdEnd(
        val status: Screen,
        val userFlow: UserFlow,
        val paymentAuthenticationUuid: String?,
        val source: Screen
    ) : ScreenEvent() {
        override val name: String = "end_psd2_flow"
        /**
         * Status and source are each sent as the name of their Screen. The
         * paymentAuthenticationUuid may be null when it goes into normalizeProperties.
         */
        override val properties: Map<String, Any>
            get() = ChatIntents.normalizeProperties(
                mapOf(
                    "status" to status.name,
                    "user_flow" to userFlow.value,
                    "payment_authentication_uuid" to paymentAuthenticationUuid,
                    "source" to source.name,
                )
            )
    }

    /**
     * Only paymentMethodId is required; orderId, checkoutId and status default to null.
     */
    data class PaymentMethodsSelectTime(
        val paymentMethodId: ArrayList<Int>,
        val orderId: Int? = null,
        val checkoutId: Int? = null,
        val status: String? = null
    ) : ScreenEvent() {
        override val name: String = "payment_methods_modal_view"
        /**
         * The id list goes into the map as the ArrayList itself, not joined into a string as the
         * suggestion events do.
         */
        override val properties: Map<String, Any>
            get() = ChatIntents.normalizeProperties(
                mapOf(
                    "checkout_id" to checkoutId,
                    "order_id" to orderId,
                    "payment_method_ids" to paymentMethodId,
                    "status" to status
                )
            )
    }
}

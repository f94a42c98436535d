// kotlinx-serialization's list, object and enum serializers are published internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package es.bridavia.tienda.modules.address.fragment

import cartlines.CartLineSerializer
import app.chat.serializers.ChatUploadResultContent
import app.chat.serializers.ConversationAlreadyClosed
import app.chat.serializers.EmptyField
import app.chat.serializers.InvalidValidationError
import app.chat.serializers.ValidationError
import com.pedrogomez.renderers.ListAdapteeCollection
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.cart.SortingMethod
import es.bridavia.tienda.model.cart.Summary
import es.bridavia.tienda.model.cart.TaxType
import es.bridavia.tienda.model.category.Category
import es.bridavia.tienda.model.chat.AgentAssignedMessageEventSerializer
import es.bridavia.tienda.model.chat.AgentMessageEventSerializer
import es.bridavia.tienda.model.chat.AgentMessagePayload
import es.bridavia.tienda.model.chat.ChatDetail
import es.bridavia.tienda.model.chat.ChatEvent
import es.bridavia.tienda.model.chat.ChatEventDiscriminator
import es.bridavia.tienda.model.chat.ChatPayloadContent
import es.bridavia.tienda.model.chat.ChatReleasedEventSerializer
import es.bridavia.tienda.model.chat.ChatSetup
import es.bridavia.tienda.model.chat.ChatUpdatedEventSerializer
import es.bridavia.tienda.model.chat.ChatUpdatedPayload
import es.bridavia.tienda.model.chat.ChatUploadResultContentType
import es.bridavia.tienda.model.chat.ConnectionType
import es.bridavia.tienda.model.chat.ConversationStatus
import es.bridavia.tienda.model.chat.QueueUpdatedEventSerializer
import es.bridavia.tienda.model.chat.UserMessageEventSerializer
import es.bridavia.tienda.modules.products.renderers.CrossSellingUnpublishedRenderer
import es.bridavia.tienda.repository.cart.CartError
import es.bridavia.tienda.repository.cart.CheckoutErrors
import es.bridavia.tienda.repository.cart.JsonClassDiscriminatorImpl
import es.bridavia.tienda.repository.cart.UnknownCartError
import es.bridavia.tienda.repository.edit.OrderEditError
import es.bridavia.tienda.repository.edit.UnknownEditError
import es.bridavia.tienda.repository.edit.UpdateOrderErrors
import ui.window.SafeLinkMovementMethod
import app.product.serializers.ProductSerializer
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer
import java.util.Date

/**
 * Maps each kind to a ready-made value, mostly kotlinx-serialization serializers for cart,
 * category and chat models. invoke evaluates the chosen branch again on every call, so a caller
 * that wants to reuse a serializer has to keep the result.
 */
class SerializerFactory(val kind: Int) : () -> Any {

    /**
     * The renderer argument is not stored. This constructor fixes kind at 11, whose branch returns
     * Unit.
     */
    constructor(renderer: CrossSellingUnpublishedRenderer) : this(11)

    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 returns a fresh empty adaptee collection rather than a serializer.
            0 -> ListAdapteeCollection<Any>()
            // This is the object serializer for the singleton cart error, with serial name
            // "unknown" and a class-discriminator annotation attached to its descriptor.
            1 -> ObjectSerializer("unknown", UnknownCartError.INSTANCE, arrayOf(JsonClassDiscriminatorImpl(0)))
            2 -> {
                // Reading the companion first ensures it is initialized before the list serializer
                // for cart errors is built. The same pattern recurs in the branches below.
                CheckoutErrors.Companion
                ArrayListSerializer(CartError.serializer())
            }
            // Kind 3 has the same shape as kind 1, for edit errors. The two share the name
            // "unknown" and differ in the argument given to the discriminator annotation.
            3 -> ObjectSerializer("unknown", UnknownEditError.INSTANCE, arrayOf(JsonClassDiscriminatorImpl(1)))
            4 -> {
                UpdateOrderErrors.Companion
                ArrayListSerializer(OrderEditError.serializer())
            }
            // Kind 5 returns a movement method for text views, not a serializer.
            5 -> SafeLinkMovementMethod()
            6 -> {
                Cart.Companion
                ArrayListSerializer(CartLineSerializer)
            }
            7 -> {
                Cart.Companion
                // Date is contextual with no fallback, so encoding fails unless the Json
                // serializers module registers one for Date.
                ContextualSerializer(Date::class, null, arrayOf())
            }
            // Enum serializers pair each constant with the serial name at the same position, and
            // the null array adds no per-entry annotations. For example, the first SortingMethod
            // constant is written as "BY_DATE".
            8 -> createMarkedEnumSerializer(
                "es.bridavia.tienda.model.cart.SortingMethod", SortingMethod.values(),
                arrayOf("BY_DATE", "BY_CATEGORY", "BY_RELEVANCE"), arrayOf(null, null, null)
            )
            9 -> {
                Summary.Companion
                TaxType.serializer()
            }
            // These names are lowercase, so the second TaxType constant is read and written as
            // "ipsi". Both arrays must keep the length and order of values().
            10 -> createMarkedEnumSerializer(
                "es.bridavia.tienda.model.cart.TaxType", TaxType.values(),
                arrayOf("iva", "ipsi", "igic"), arrayOf(null, null, null)
            )
            11 -> Unit
            12 -> {
                Category.Companion
                ArrayListSerializer(Category.serializer())
            }
            13 -> {
                Category.Companion
                // Every element of a product list goes through the single ProductSerializer
                // instance.
                ArrayListSerializer(ProductSerializer.INSTANCE)
            }
            14 -> {
                AgentMessagePayload.Companion
                ChatPayloadContent.serializer()
            }
            15 -> {
                ChatDetail.Companion
                ConversationStatus.serializer()
            }
            16 -> {
                ChatDetail.Companion
                ConnectionType.serializer()
            }
            17 -> {
                ChatDetail.Companion
                // A serializer registered for List in the module takes precedence. Otherwise the
                // ArrayList serializer of chat events is the fallback, and the last array supplies
                // the type-argument serializer.
                ContextualSerializer(
                    List::class,
                    ArrayListSerializer(ChatEvent.serializer()) as KSerializer<List<*>>,
                    arrayOf(ChatEvent.serializer())
                )
            }
            18 -> {
                ChatEvent.Companion
                // The subclass array and the serializer array are matched by position, so their
                // orders must stay aligned. For example, the fifth class, QueueEvent, is handled
                // by QueueUpdatedEventSerializer. ChatEventDiscriminator is attached as a
                // descriptor annotation.
                SealedClassSerializer(
                    "es.bridavia.tienda.model.chat.ChatEvent",
                    ChatEvent::class,
                    arrayOf(
                        ChatEvent.AgentAssignedMessageEvent::class,
                        ChatEvent.AgentMessageEvent::class,
                        ChatEvent.ChatReleasedEvent::class,
                        ChatEvent.ChatUpdatedEvent::class,
                        ChatEvent.QueueEvent::class,
                        ChatEvent.UserMessageEvent::class
                    ),
                    arrayOf<KSerializer<*>>(
                        AgentAssignedMessageEventSerializer.INSTANCE,
                        AgentMessageEventSerializer.INSTANCE,
                        ChatReleasedEventSerializer.INSTANCE,
                        ChatUpdatedEventSerializer.INSTANCE,
                        QueueUpdatedEventSerializer.INSTANCE,
                        UserMessageEventSerializer.INSTANCE
                    ) as Array<KSerializer<out ChatEvent>>,
                    arrayOf(ChatEventDiscriminator())
                )
            }
            19 -> {
                ChatSetup.Companion
                ConnectionType.serializer()
            }
            20 -> {
                ChatSetup.Companion
                // Kind 20 builds the same contextual event list as kind 17, for ChatSetup, so both
                // read events the same way.
                ContextualSerializer(
                    List::class,
                    ArrayListSerializer(ChatEvent.serializer()) as KSerializer<List<*>>,
                    arrayOf(ChatEvent.serializer())
                )
            }
            21 -> {
                ChatUpdatedPayload.Companion
                ConnectionType.serializer()
            }
            // Kinds 22 to 24 share discriminator argument 2 and differ only in serial name and
            // instance.
            22 -> ObjectSerializer(
                "conversation_already_closed", ConversationAlreadyClosed.INSTANCE, arrayOf(JsonClassDiscriminatorImpl(2))
            )
            23 -> ObjectSerializer("empty_field", EmptyField.INSTANCE, arrayOf(JsonClassDiscriminatorImpl(2)))
            24 -> ObjectSerializer(
                "invalid_validation_error", InvalidValidationError.INSTANCE, arrayOf(JsonClassDiscriminatorImpl(2))
            )
            // Kind 25 builds the validation error list without touching a companion first.
            25 -> ArrayListSerializer(ValidationError.serializer())
            26 -> {
                ChatUploadResultContent.Companion
                ChatUploadResultContentType.serializer()
            }
            // "image" maps to the first ChatUploadResultContentType constant and "file" to the
            // second.
            27 -> createMarkedEnumSerializer(
                "es.bridavia.tienda.model.chat.ChatUploadResultContentType",
                ChatUploadResultContentType.values(), arrayOf("image", "file"), arrayOf(null, null)
            )
            // Connection states are written as "online" for the first constant and "offline" for
            // the second.
            28 -> createMarkedEnumSerializer(
                "es.bridavia.tienda.model.chat.ConnectionType", ConnectionType.values(),
                arrayOf("online", "offline"), arrayOf(null, null)
            )
            else -> createMarkedEnumSerializer(
                "es.bridavia.tienda.model.chat.ConversationStatus", ConversationStatus.values(),
                arrayOf("active", "created", "queued", "finished"), arrayOf(null, null, null, null)
            )
        }
    }
}

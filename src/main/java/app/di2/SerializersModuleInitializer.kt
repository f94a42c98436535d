/*
 * Acts as two callbacks chosen by mode: mode 0 fills a JsonBuilder with formatting rules and a
 * serializers module, and mode 1, registered from inside that module as the contextual List
 * provider, wraps the first type-argument serializer in Serializable2 with the crash reporter.
 */
package app.di2

import app.reporting.ErrorReporter2
import app.serialization3.DateSerializer
import app.serialization3.OrderNewSerializer
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.payment.PaymentProvider
import java.util.Date
import kotlinx.serialization.json.JsonBuilder
import json.model.Serializable2
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import providers.DefaultDeserializerProvider

/**
 * Mode 0 configures the JSON options; any other mode builds a list serializer
 * from the serializer of its element type.
 */
class SerializersModuleInitializer(
    val crashReportingTool: ErrorReporter2,
    val mode: Int,
) : Function1<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(options: Any?): Any = when (mode) {
        // Mode 0 expects a JsonBuilder; any other argument type fails this cast with a
        // ClassCastException.
        0 -> with(options as JsonBuilder) {
            prettyPrint = true

            isLenient = true
            // With ignoreUnknownKeys false, a JSON key without a matching property fails decoding.
            ignoreUnknownKeys = false

            serializersModule = SerializersModule {
                polymorphic(PaymentProvider::class) {
                    // Payment provider type names with no registered subclass go to this default
                    // deserializer.
                    defaultDeserializer(
                        DefaultDeserializerProvider(5) as (String?) -> DeserializationStrategy<PaymentProvider<*>>?,
                    )
                }
                contextual(Date::class, DateSerializer() as KSerializer<Date>)
                contextual(Order::class, OrderNewSerializer() as KSerializer<Order>)

                // kotlinx.serialization calls this provider with the List's type-argument
                // serializers, which reaches the else branch below.
                contextual(
                    List::class,
                    SerializersModuleInitializer(crashReportingTool, 1) as (List<KSerializer<*>>) -> KSerializer<*>,
                )
            }
        }
        else -> {
            val typeArguments = options as List<*>
            // first() throws NoSuchElementException on an empty list; any further entries are
            // ignored.
            val serializer = typeArguments.first() as KSerializer<*>
            Serializable2(serializer, crashReportingTool)
        }
    }
}

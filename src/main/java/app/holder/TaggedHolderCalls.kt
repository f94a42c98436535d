package app.holder

import com.amplitude.core.events.IdentifyOperation
import es.bridavia.tienda.manager.cart.CartManagerImpl
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

// The calls TaggedHolder makes under other names than the libraries' and classes' own.

/** Decodes a JSON text with the deserializer. */
internal fun <T> Json.decode(deserializer: DeserializationStrategy<T>, string: String): T =
    decodeFromString(deserializer, string)

/** The operation's name in an identify payload, e.g. "\$set". */
internal fun IdentifyOperation.a(): String = operationType

/** The draft cart's selection: the order whose lines it edits. */
internal var CartManagerImpl.selection: Int?
    get() = orderId
    set(value) {
        orderId = value
    }

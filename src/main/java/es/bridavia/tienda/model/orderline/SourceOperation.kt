/*
 * Records whether a line's quantity was increased or decreased and from which EventSource,
 * serialized through SourceOperationSerializer. toSignedString renders it as a sign followed by
 * the source's code, so a Decrease gives a leading minus; the when needs no else branch because
 * the class is sealed.
 */
package es.bridavia.tienda.model.orderline

import es.bridavia.tienda.analytics.common.EventSource
import java.io.Serializable
import app.serializers.SourceOperationSerializer

@kotlinx.serialization.Serializable(with = SourceOperationSerializer::class)
sealed class SourceOperation(val source: EventSource) : Serializable {

    data class Decrease(private val eventSource: EventSource) : SourceOperation(eventSource)

    data class Increase(private val eventSource: EventSource) : SourceOperation(eventSource)

    companion object

    fun toSignedString(): String =
        when (this) {
            is Increase -> "+${source.code}"
            is Decrease -> "-${source.code}"
        }
}

/*
 * Turns a string whose leading '+' or '-' marks an increase or a decrease into a SourceOperation
 * with a dynamic event source, returning null for empty or other input.
 */
package es.bridavia.tienda.model.orderline

import es.bridavia.tienda.analytics.common.EventSource
import kotlinx.serialization.KSerializer
import app.serializers.SourceOperationSerializer

object SourceOperationFactory {
    // The first character selects the operation, the rest names the source
    @JvmStatic
    fun parse(source: String): SourceOperation? = when (source.firstOrNull()?.toString()) {
        "+" -> SourceOperation.Increase(parseSource(source))
        "-" -> SourceOperation.Decrease(parseSource(source))
        else -> null
    }

    /**
     * Drops only the sign, so "+search" gives the source name "search".
     */
    private fun parseSource(source: String) =
        EventSource.Dynamic("", source.drop(1))

    fun serializer(): KSerializer<SourceOperation> = SourceOperationSerializer.INSTANCE
}

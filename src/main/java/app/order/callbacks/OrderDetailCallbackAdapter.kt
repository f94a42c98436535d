/*
 * Wraps an OrderDetailActionHandler as a ResultCallback whose equals and hashCode follow the
 * wrapped handler. Two adapters around one handler therefore compare equal and hash alike.
 */
package app.order.callbacks

import kotlin.jvm.internal.FunctionAdapter
import results.ResultCallback

class OrderDetailCallbackAdapter(private val handler: OrderDetailActionHandler) : ResultCallback, FunctionAdapter {
    override fun accept(data: Any?) {
        handler(data);
    }

    override fun equals(other: Any?): Boolean {
        if (other is ResultCallback && other is FunctionAdapter) {
            return handler == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = handler

    override fun hashCode(): Int = handler.hashCode()
}

package app.errorhandling

import es.bridavia.tienda.common.result.ResultException

/**
 * Turns any failure into the ResultException that presenters show.
 */
interface ThrowableManager {
    fun map(th: Throwable): ResultException
}

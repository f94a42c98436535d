package es.bridavia.tienda.modules.payments.activity

import java.io.Serializable

/**
 * How a TPV payment screen ended; TpvActivity returns it under "extra.EXTRA_TPV_RESULT" and
 * TpvResultContract reads it back (no result reads as Cancel).
 */
sealed class TpvResult : Serializable {
    data object Success : TpvResult()
    data object Failure : TpvResult()
    data object Cancel : TpvResult()
}
